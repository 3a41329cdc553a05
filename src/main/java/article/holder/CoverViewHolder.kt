/*
 * Shows the article cover as a list item. A CoverViewController, built once per holder, renders
 * ArticleUi and Content into the item view, and a tap anywhere on the item emits OnCoverClick with
 * the controller's current media.
 */
package article.holder

import android.view.View
import cover.ArticleCoverView
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import controller.CoverViewController
import entrypoint.ArticleEntryPoint
import event.ArticleEvent

class CoverViewHolder(itemView: View, articleSingletonEntryPoint: ArticleEntryPoint) :
    BaseContentViewHolder(itemView), View.OnClickListener {

    private val coverController: CoverViewController

    init {
        itemView.setOnClickListener(this)
        this.coverController = CoverViewController(
            itemView.context,
            articleSingletonEntryPoint.coverRenderOptions(),
            articleSingletonEntryPoint.settings().imageWidth()
        )
    }

    override fun bind(articleUi: ArticleUi, content: Content) {
        // Passes the cache that bindWith stored just before, so the controller uses the cache from
        // the latest bind. itemView must be an ArticleCoverView for the cast below.
        coverController.setAdapterContentCache(adapterContentCache)

        coverController.bind(
            itemView as ArticleCoverView,
            articleUi,
            content
        )
    }

    override fun onClick(v: View) {
        clicks.onNext(ArticleEvent.OnCoverClick(coverController.currentMedia()))
    }
}
