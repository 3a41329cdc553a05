/*
 * Builds the app-wide objects that the article screens use and hands them out through the
 * ArticleEntryPoint overrides. The objects built from resources or preferences are lazy, so they
 * read them only on first use. The repositories without `by lazy` are made when the application
 * object is constructed. Some overrides return one shared instance on every call, while
 * coverRenderOptions, settings, embedSettings and appConfig build a new object on each call.
 */
package app

import android.app.Application
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import app.topics.LocalTopicRepository
import article.R
import comments.CommentsRepository
import config.AppConfig
import config.FlavorConfig
import cover.CoverViewDependencies
import embed.EmbedSettings
import entrypoint.ArticleEntryPoint
import entrypoint.ArticleSettings
import features.ThemeConfig
import image.ImageLoader
import instagram.InstagramApi
import login.AnonymousLoginRepository
import login.AnonymousUserSession
import paywall.DefaultPaywallRepository
import render.ArticleRenderOptions
import subscription.SubscriptionRepository
import theme.ThemeConfig as Flavor

/**
 * Makes the app's objects from its settings and hands them to the article rows.
 */
class NewsApplication : Application(), ArticleEntryPoint {

    /** Settings that a run may change before the app's objects are first used. */
    val settings by lazy { getSharedPreferences("settings", MODE_PRIVATE) }

    val subscriptionRepository = SubscriptionRepository()
    /**
     * The flavor string resource must name one of Flavor's values, because valueOf looks it up by
     * name.
     */
    val flavorConfig by lazy { FlavorConfig(Flavor.valueOf(getString(R.string.flavor))) }
    /**
     * The session gets TEXT_TO_SPEECH only when the text_to_speech_enabled flag is true; otherwise
     * it gets an empty feature set.
     */
    val userSession by lazy {
        AnonymousUserSession(
            if (resources.getBoolean(R.bool.text_to_speech_enabled)) setOf(ThemeConfig.TEXT_TO_SPEECH) else emptySet(),
            resources.getBoolean(R.bool.web_content_enabled)
        )
    }
    /**
     * Shares subscriptionRepository with ArticleActivity, which passes the same instance to its
     * adapter.
     */
    val paywallRepository by lazy { DefaultPaywallRepository(this, subscriptionRepository) }

    /**
     * A base URL stored under KEY_COMMENTS_BASE_URL wins over the resource. It is read only once,
     * on the first commentsRepository() call, so a value written after that call has no effect on
     * the cached repository.
     */
    private val commentsRepository by lazy {
        CommentsRepository(
            settings.getString(KEY_COMMENTS_BASE_URL, null) ?: getString(R.string.comments_base_url),
            getString(R.string.comments_site_id)
        )
    }
    private val topicRepository = LocalTopicRepository()
    private val loginRepository = AnonymousLoginRepository()
    private val instagramApi = InstagramApi()
    private val coverViewDependencies = CoverViewDependencies(ImageLoader())

    override fun commentsRepository() = commentsRepository
    /**
     * A fresh instance on every call, unlike the repository getters below.
     */
    override fun coverRenderOptions() = ArticleRenderOptions()
    override fun settings() = ArticleSettings(this)
    override fun viewInjector() = coverViewDependencies
    override fun topicRepository() = topicRepository
    override fun loginRepository() = loginRepository
    override fun instagramApi() = instagramApi
    override fun embedSettings() = EmbedSettings()
    /**
     * LinkMovementMethod.getInstance returns one shared instance.
     */
    override fun linkMovementMethod(): MovementMethod = LinkMovementMethod.getInstance()
    override fun appConfig() = AppConfig(getString(R.string.affiliate_disclosure_url))

    /**
     * Public, so other code can write the comments base URL preference before first use.
     */
    companion object {
        const val KEY_COMMENTS_BASE_URL = "comments_base_url"
    }
}
