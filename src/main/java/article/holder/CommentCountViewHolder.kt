/*
 * Binds a comment-count view through a CommentCountPresenter built once per holder from the
 * comments repository and lifecycle scope. The item view must implement
 * CommentCountContentTypeView, or construction fails with a cast exception.
 */
package article.holder

import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope

import commentscount.CommentCountContentTypeView
import commentscount.CommentCountPresenter

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content

import entrypoint.ArticleEntryPoint

class CommentCountViewHolder(
    itemView: View,
    commentsEnabled: Boolean,
    private val articleSingletonEntryPoint: ArticleEntryPoint,
    lifecycleScope: LifecycleCoroutineScope
) : BaseContentViewHolder(itemView) {

    private val presenter: CommentCountPresenter =
        CommentCountPresenter(
            itemView as CommentCountContentTypeView,
            commentsEnabled,
            articleSingletonEntryPoint.commentsRepository(),
            lifecycleScope
        )

    init {
        (itemView as CommentCountContentTypeView).setPresenter(presenter)
    }

    override fun bind(articleUi: ArticleUi, content: Content) {
        // The presenter gets the holder's clicks stream on every bind, before the article is
        // handed to the view.
        presenter.setEvents(clicks)
        (itemView as CommentCountContentTypeView).bindArticle(articleUi)
    }
}
