/*
 * Shows embedded content (Instagram posts, live events and other embeds) by placing a view inside
 * the item's ViewGroup. Views are created per Content and stored in the shared
 * AdapterContentCache, so rebinding with matching Content reuses the stored view instead of
 * building a new one. On each bind the holder registers its ContentCacheFactory and looks the view
 * up. On a miss it creates and caches the view, then moves it from any former parent into
 * itemView.
 */
package article.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.article.adapter.AdapterContentCache
import app.article.adapter.AdapterContentCache.CacheProvider
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.jaltevio.article.fragment.EmbeddedWebView
import com.jaltevio.article.fragment.InstagramEmbedView
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.EmbeddedContent
import com.jaltevio.domain.model.content.InstagramContent
import com.jaltevio.domain.model.content.LiveEventContent
import entrypoint.ArticleEntryPoint
import embed.EmbedArticleInfo
import java.util.concurrent.TimeUnit

class EmbedContentViewHolder(
    itemView: View,
    private val articleSingletonEntryPoint: ArticleEntryPoint,
    private val lifecycleScope: LifecycleCoroutineScope
) :
    BaseContentViewHolder(itemView) {

    private lateinit var contentCache: AdapterContentCache
    private val cacheProvider = ContentCacheFactory()

    /**
     * Try to lookup and use a cached item if we have one, else create
     * new view from content and add it to the cache and return
     */
    override fun bind(articleUi: ArticleUi, content: Content) {
        setContentCache(adapterContentCache)

        val view = findCachedView(content) ?: createView(articleUi, content).also {
            cacheView(content, it)
        }

        attachView(view)
    }

    private fun findCachedView(content: Content): View? {
        // The lookup passes the provider's count(), which is 0, together with the Content.
        // cacheView stores under the same pair, so a later bind with matching Content gets the
        // stored view.
        return contentCache[cacheProvider.count(), content]
    }

    fun createView(articleUi: ArticleUi, content: Content): View {
        val context = itemView.context

        // LiveEventContent and EmbeddedContent both become a web view that loads their url. Any
        // other type is logged and UnknownContentTypeException is thrown, so nothing is cached for
        // it.
        return when (content) {
            is InstagramContent -> createInstagramView(context, articleUi, content)
            is LiveEventContent -> createWebView(itemView, content.url)
            is EmbeddedContent -> createWebView(itemView, content.url)
            else -> {
                timber.log.Timber.w("Null view, possibly unknown content type: %s", content.toString())
                throw UnknownContentTypeException(content.toString())
            }
        }
    }

    private fun createInstagramView(
        context: Context,
        articleUi: ArticleUi,
        content: InstagramContent
    ): View {
        return InstagramEmbedView(
            context,
            content.postId,
            content.url,
            articleSingletonEntryPoint.instagramApi(),
            EmbedArticleInfo(articleUi.id, articleUi.url),
            articleSingletonEntryPoint.embedSettings(),
            lifecycleScope,
        )
    }

    private fun createWebView(view: View, url: String): View {
        val context = view.context
        return EmbeddedWebView(context).apply {
            // Full width, with height wrapping the loaded embed, as LinearLayout params.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            loadEmbed(url)
        }
    }

    private fun cacheView(content: Content, view: View) {
        contentCache.put(cacheProvider.count(), content, view)
    }

    private fun attachView(cachedView: View) {
        // remove view from old container (cached view)
        val parentView = cachedView.parent as? ViewGroup
        if (parentView == itemView) {
            // easy, we already added the cached view
            return
        }
        // A View can have only one parent, so it is detached from the container that showed it
        // before; addView would throw otherwise.
        parentView?.removeView(cachedView)

        // add cached view to new container (ex: within paragraphs group)
        (itemView as ViewGroup).apply {
            // Clears the embed from the previous bind. That view stays in the cache and can be
            // reattached by another holder.
            removeAllViews()
            addView(cachedView)
        }
    }

    private fun setContentCache(adapterContentCache: AdapterContentCache) {
        this.contentCache = adapterContentCache
        contentCache.register(cacheProvider)
    }

    /**
     * Cache for the embed views
     */
    class ContentCacheFactory : CacheProvider<Any> {
        override fun count() = 0

        /**
         * Each call builds a new Guava cache holding at most 16 views, evicting an entry 2 minutes
         * after its last read or write.
         */
        override fun cache(): Cache<Content, Any> =
            CacheBuilder.newBuilder()
                .maximumSize(16)
                .expireAfterAccess(2, TimeUnit.MINUTES)
                .build<Content, Any>()
    }

}
