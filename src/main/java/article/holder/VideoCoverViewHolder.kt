/*
 * Shows a video cover through a CoverBinder built from the entry point's render options and image
 * width. A tap anywhere on the item is reported as a cover click. The item view must be an
 * ArticleCoverView when bound.
 */
package article.holder

import android.view.View

import cover.ArticleCoverView

import binder.ArticleActionsBinder
import binder.CoverBinder

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content

import event.ArticleEvent

import entrypoint.ArticleEntryPoint

class VideoCoverViewHolder(itemView: View, articleSingletonEntryPoint: ArticleEntryPoint) :
    BaseContentViewHolder(itemView), View.OnClickListener {

    private var coverBinder: ArticleActionsBinder

    init {
        itemView.setOnClickListener(this)
        val context = itemView.context

        val coverRenderOptions = articleSingletonEntryPoint.coverRenderOptions()
        val imageWidth = articleSingletonEntryPoint.settings().imageWidth()
        coverBinder = CoverBinder(context, coverRenderOptions, imageWidth)
    }

    override fun bind(articleUi: ArticleUi, content: Content) {
        coverBinder.bind((itemView as ArticleCoverView), articleUi, content)
    }

    override fun onClick(v: View) {
        // The article is asked of the binder at tap time rather than stored by the holder.
        clicks.onNext(ArticleEvent.CoverClick(coverBinder.currentArticle()))
    }
}
