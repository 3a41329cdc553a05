/*
 * Wraps an ArticleActionsBinder built once from the given context, render options and image width,
 * and keeps the content of the last bind so that currentMedia can return it.
 */
package controller

import android.content.Context
import app.article.adapter.AdapterContentCache
import binder.ArticleActionsBinder
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import cover.ArticleCoverView
import render.ArticleRenderOptions

/**
 * Binds a gallery cover and remembers the media it shows.
 */
class CoverViewController(context: Context, renderOptions: ArticleRenderOptions, imageWidth: Int) {
    private val binder = ArticleActionsBinder(
        context, ArticleActionsBinder.createMessageBuilder(), renderOptions, imageWidth, false
    )
    private var media: Content? = null
    private var cache: AdapterContentCache? = null

    fun setAdapterContentCache(cache: AdapterContentCache) {
        this.cache = cache
    }

    fun bind(view: ArticleCoverView, articleUi: ArticleUi, content: Content) {
        // Media is stored before binding, so currentMedia returns the latest bound content, and
        // null until the first bind.
        media = content
        binder.bind(view, articleUi, content)
    }

    fun currentMedia() = media
}
