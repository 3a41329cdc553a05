/*
 * MessageBuilder gives a CoverContent's caption and null for any other content.
 * ArticleActionsBinder keeps the article of its last bind so a click can report it, and passes
 * image, width, options, caption and shareable to the view's showCover. CoverBinder fixes
 * shareable to false with a new MessageBuilder; ShareBinder takes its builder and fixes shareable
 * to true.
 */
package binder

import android.content.Context
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.CoverContent
import cover.ArticleCoverView
import render.ArticleRenderOptions

/**
 * Builds the text under a cover from its content: the caption.
 */
class MessageBuilder {
    fun build(content: Content): CharSequence? = (content as? CoverContent)?.caption
}

/**
 * Shows a content's image and caption in a cover view; [shareable] covers show the share icon.
 */
open class ArticleActionsBinder(
    context: Context,
    private val messageBuilder: MessageBuilder,
    private val renderOptions: ArticleRenderOptions,
    private val imageWidth: Int,
    private val shareable: Boolean,
) {
    /**
     * Null until the first bind.
     */
    private var article: ArticleUi? = null

    fun bind(view: ArticleCoverView, articleUi: ArticleUi, content: Content) {
        article = articleUi
        // A non-cover content gives a null image URL and a null caption.
        view.showCover(
            (content as? CoverContent)?.imageUrl,
            imageWidth,
            renderOptions,
            messageBuilder.build(content),
            shareable
        )
    }

    /**
     * Null before the first bind, so a click before any bind reports null.
     */
    fun currentArticle() = article

    companion object {
        fun createMessageBuilder() = MessageBuilder()
    }
}

class CoverBinder(context: Context, renderOptions: ArticleRenderOptions, imageWidth: Int) :
    ArticleActionsBinder(context, createMessageBuilder(), renderOptions, imageWidth, false)

class ShareBinder(context: Context, messageBuilder: MessageBuilder, renderOptions: ArticleRenderOptions, imageWidth: Int) :
    ArticleActionsBinder(context, messageBuilder, renderOptions, imageWidth, true)
