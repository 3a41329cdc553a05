package overflow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import article.R

/**
 * Fades the text above it into the page, to show that the article goes on.
 */
class OverflowingContentView(context: Context) : View(context) {
    init {
        background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.TRANSPARENT, ContextCompat.getColor(context, R.color.ContentLayer_Fill))
        )
        minimumHeight = resources.getDimensionPixelSize(R.dimen.article_bottom_gap)
    }
}
