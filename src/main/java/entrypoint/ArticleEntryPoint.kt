package entrypoint

import android.text.method.MovementMethod
import app.contracts.TopicRepository
import comments.CommentsRepository
import config.AppConfig
import cover.CoverViewDependencies
import embed.EmbedSettings
import instagram.InstagramApi
import login.LoginRepository
import render.ArticleRenderOptions

/**
 * What the article rows take from the application. The application implements it and
 * [injection.EntryPointLookup] hands it out.
 */
interface ArticleEntryPoint {
    fun commentsRepository(): CommentsRepository
    fun coverRenderOptions(): ArticleRenderOptions
    fun settings(): ArticleSettings
    fun viewInjector(): CoverViewDependencies
    fun topicRepository(): TopicRepository
    fun loginRepository(): LoginRepository
    fun instagramApi(): InstagramApi
    fun embedSettings(): EmbedSettings
    fun linkMovementMethod(): MovementMethod
    fun appConfig(): AppConfig
}
