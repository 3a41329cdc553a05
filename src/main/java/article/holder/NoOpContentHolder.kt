/*
 * Holder for content that needs no rendering; bind leaves the view exactly as it was created.
 */
package article.holder

import android.view.View
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content

class NoOpContentHolder(itemView: View) : BaseContentViewHolder(itemView) {

    override fun bind(articlesUiData: ArticleUi, content: Content) {
        //noop
    }
}
