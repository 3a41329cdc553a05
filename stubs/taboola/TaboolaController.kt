/*
 * Stand-in for the Taboola SDK, whose feed can't be fetched here: a unit's feed is one item that
 * links to the article's site, tagged as coming from Taboola.
 */
package taboola

import android.content.Context
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView

class TaboolaController(private val context: Context) {
    fun createUnit(url: String, onItemClick: (String?) -> Boolean) = TaboolaUnitView(context, url, onItemClick)
}

class TaboolaUnitView(context: Context, private val url: String, private val onItemClick: (String?) -> Boolean) :
    LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun fetchContent() {
        removeAllViews()
        val uri = Uri.parse(url)
        val itemUrl = uri.buildUpon().path("/").clearQuery().appendQueryParameter("utm_source", "taboola").build().toString()
        addView(TextView(context).apply {
            text = "Taboola: ${uri.host.orEmpty()}"
            setOnClickListener { onItemClick(itemUrl) }
        })
    }
}
