/*
 * Binds a more-tags row by handing the article, the view and the inherited clicks stream to one
 * controller, then attaching that same controller to the view on every bind.
 */
package article.holder

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import moretags.MoreTagsController
import moretags.MoreTagsView

class MoreTagsHolder(private val moreTagsView: MoreTagsView) : BaseContentViewHolder(moreTagsView) {

    private val moreTagsController: MoreTagsController = MoreTagsController()

    override fun bind(articleUi: ArticleUi, content: Content) {
        moreTagsController.setData(articleUi, moreTagsView, clicks)
        moreTagsView.setController(moreTagsController)
    }
}
