package article.holder

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import overflow.OverflowingContentView

class OverFlowingContentHolder(view: OverflowingContentView) : BaseContentViewHolder(view) {
    /**
     * Nothing to bind; the fade looks the same for every article.
     */
    override fun bind(articleUi: ArticleUi, content: Content) = Unit
}
