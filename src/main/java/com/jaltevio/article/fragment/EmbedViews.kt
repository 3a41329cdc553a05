package com.jaltevio.article.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import embed.EmbedArticleInfo
import embed.EmbedSettings
import instagram.InstagramApi
import kotlinx.coroutines.launch

/**
 * A web page embedded in the article, such as a live event or a web embed.
 */
class EmbeddedWebView(context: Context) : WebView(context) {
    @SuppressLint("SetJavaScriptEnabled")
    fun loadEmbed(url: String) {
        settings.javaScriptEnabled = true
        loadUrl(url)
    }
}

/**
 * An Instagram post: its title from Instagram's embed API, linking to the post.
 */
@SuppressLint("ViewConstructor")
class InstagramEmbedView(
    context: Context,
    postId: String,
    url: String,
    instagramApi: InstagramApi,
    articleInfo: EmbedArticleInfo,
    embedSettings: EmbedSettings,
    scope: LifecycleCoroutineScope,
) : AppCompatTextView(context) {
    init {
        text = url
        movementMethod = LinkMovementMethod.getInstance()
        scope.launch {
            val embed = instagramApi.embed(postId, url, embedSettings.hideCaption)
            text = HtmlCompat.fromHtml(
                "<a href=\"${embed.permalink}\">${embed.title}</a>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        }
    }
}
