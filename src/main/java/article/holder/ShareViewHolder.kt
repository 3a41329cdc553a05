/*
 * Binds an article cover that carries a share icon and turns taps into article events.
 * Construction wires the icon's click listener and tooltip and builds one ShareBinder from the
 * entry point's cover options and image width. Bind has that binder fill the cover and sets the
 * cover-image click for the current content. Share taps reach onClick and cover-image taps reach
 * onCoverImageClicked, and both emit on the holder's clicks stream.
 */
package article.holder

import android.view.View

import androidx.appcompat.widget.TooltipCompat

import cover.ArticleCoverView

import binder.ArticleActionsBinder
import binder.ShareBinder

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.ImageContent

import event.ArticleEvent

import article.R.string as SharingStrings

import article.R.string as StringIds

import entrypoint.ArticleEntryPoint

class ShareViewHolder(itemView: View, articleSingletonEntryPoint: ArticleEntryPoint) :
    BaseContentViewHolder(itemView), View.OnClickListener {

    private val shareBinder: ArticleActionsBinder

    private var shareView: ArticleCoverView

    init {
        shareView = itemView as ArticleCoverView
        // The holder itself listens on the icon, so share taps arrive in onClick.
        shareView.shareIconView.setOnClickListener(this)
        shareView.shareIconView.apply {
            TooltipCompat.setTooltipText(
                shareView.shareIconView,
                itemView.resources.getString(StringIds.article_bottom_toolbar_share_tooltip)
            )
        }

        val context = itemView.context
        val shareArticleMessageBuilder = ArticleActionsBinder.createMessageBuilder()
        val coverRenderOptions = articleSingletonEntryPoint.coverRenderOptions()
        val imageWidth = articleSingletonEntryPoint.settings().imageWidth()

        shareBinder = ShareBinder(context, shareArticleMessageBuilder, coverRenderOptions, imageWidth)
    }

    override fun bind(articleUi: ArticleUi, content: Content) {
        shareBinder.bind(shareView, articleUi, content)
        // Only image content gets a cover-image click handler; other types clear the cover's
        // listener.
        if (content is ImageContent)
            // The lambda captures this bind's content, so each rebind replaces the handler with
            // one for the new content.
            shareView.setOnCoverImageClick {
                onCoverImageClicked(this, content)
            }
        else
            shareView.setOnCoverImageClick {}
    }

    /**
     * Both strings are read from the tapped view's resources at click time and sent in a
     * ShareClick event.
     */
    override fun onClick(v: View) {
        val shareTitle = v.context.resources.getString(StringIds.share_article_title)
        val shareIdType = v.context.resources.getString(SharingStrings.share_id_type)
        clicks.onNext(ArticleEvent.ShareClick(shareTitle, shareIdType))
    }

    private fun onCoverImageClicked(shareViewHolder: ShareViewHolder, content: ImageContent) {
        shareViewHolder.clicks.onNext(ArticleEvent.ImageClick(content))
    }

}
