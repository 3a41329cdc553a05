/*
 * Stand-in for the ad SDKs, which can't be had here: an ad is a plain box naming its slot. Each ad
 * content gets one controller, kept in the adapter's cache under key 3, that logs resume and pause.
 */
package ads

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import app.article.adapter.AdapterContentCache
import com.google.common.cache.CacheBuilder
import com.google.common.cache.CacheLoader
import com.jaltevio.domain.model.content.Content

class AdController(context: Context, private val content: Content) {
    val view = adView(context, "Advertisement: ${content.id}")

    fun resume() {
        Log.i("AdController", "resume ${content.id}")
    }

    fun pause() {
        Log.i("AdController", "pause ${content.id}")
    }
}

class AdCacheProvider(private val context: Context) : AdapterContentCache.CacheProvider<Any> {
    override fun count() = 3

    override fun cache() = CacheBuilder.newBuilder().build(CacheLoader.from { content: Content -> AdController(context, content) as Any })
}

class TeadsBinding(val adView: TextView)

fun adView(context: Context, label: String) = TextView(context).apply {
    text = label
    gravity = Gravity.CENTER
    minHeight = (100 * resources.displayMetrics.density).toInt()
    setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82))
    setTextColor(Color.BLACK)
}
