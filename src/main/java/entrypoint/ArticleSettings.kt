package entrypoint

import android.content.Context

class ArticleSettings(private val context: Context) {
    /** Images are requested as wide as the screen. */
    fun imageWidth(): Int = context.resources.displayMetrics.widthPixels
}
