package app.article.adapter

import android.view.View
import com.google.common.cache.Cache
import com.google.common.cache.LoadingCache
import com.jaltevio.domain.model.content.Content

/**
 * Views and controllers made for contents, kept across rebinds. Each provider's cache is kept
 * under the key its count() gives; the first provider registered for a key keeps it.
 */
class AdapterContentCache(vararg providers: CacheProvider<Any>) {

    interface CacheProvider<T : Any> {
        fun count(): Int
        fun cache(): Cache<Content, T>
    }

    private val caches = mutableMapOf<Int, Cache<Content, Any>>()

    init {
        providers.forEach(::register)
    }

    fun register(provider: CacheProvider<Any>) {
        caches.getOrPut(provider.count()) { provider.cache() }
    }

    operator fun get(key: Int, content: Content): View? = caches[key]?.getIfPresent(content) as View?

    fun put(key: Int, content: Content, value: View) {
        caches[key]?.put(content, value)
    }

    /**
     * The cached value, made by the key's loading cache when there is none yet.
     */
    fun getOrCreate(key: Int, content: Content): Any? =
        when (val cache = caches[key]) {
            is LoadingCache -> cache.getUnchecked(content)
            else -> cache?.getIfPresent(content)
        }
}
