/*
 * Shows a paragraph content item as link-aware text in a ParagraphContentTypeView.
 */
package article.holder

import android.view.View
import com.jaltevio.article.fragment.paragraph.ParagraphContentTypeView
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.ParagraphContent
import entrypoint.ArticleEntryPoint

class ParagraphHolder(
    itemView: View,
    articleSingletonEntryPoint: ArticleEntryPoint
) : BaseContentViewHolder(itemView) {

    /**
     * The cast throws ClassCastException unless the holder is built with a
     * ParagraphContentTypeView.
     */
    private val paragraphView = itemView as ParagraphContentTypeView

    init {
        // The movement method is set once per holder, so a rebind only replaces the text.
        paragraphView.setMovementMethod(articleSingletonEntryPoint.linkMovementMethod())
    }

    override fun bind(articleUi: ArticleUi, content: Content) {
        // The cast throws if the content passed in is not a ParagraphContent.
        paragraphView.setParagraphText((content as ParagraphContent).text())
    }
}
