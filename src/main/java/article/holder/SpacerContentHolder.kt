/*
 * Supplies a fixed gap at the end of an article. The factory builds a plain full-width view whose
 * height comes from article_bottom_gap and whose background is the content fill colour. bind does
 * nothing because the view never changes.
 */
package article.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import article.R.color as ColorIds
import article.R.dimen as DimenResIds

/**
 * The constructor is private, so instances come only from create, which builds the view in code.
 */
class SpacerContentHolder private constructor(
    itemView: View
) : BaseContentViewHolder(itemView) {

    companion object Factory {

        fun create(context: Context): SpacerContentHolder = SpacerContentHolder(createGapView(context))

        private fun createGapView(context: Context): View {
            val view = View(context)
            val spacerHeight = context.resources.getDimensionPixelSize(DimenResIds.article_bottom_gap)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacerHeight)
            view.setBackgroundColor(ContextCompat.getColor(context, ColorIds.ContentLayer_Fill))
            return view
        }
    }

    override fun bind(articlesUiData: ArticleUi, content: Content) {
        // no need to bind
    }
}
