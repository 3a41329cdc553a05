/*
 * bind casts the content to LeadContent and the item view to LeadMediaView; any other type throws
 * ClassCastException. AltLeadMediaView extends LeadMediaView, so either view works here. The
 * article's title is bound with the lead's image and caption, along with the image loader and
 * image width taken from the entry point.
 */
package article.holder

import android.view.View
import com.jaltevio.article.fragment.adapter.content.LeadContent
import com.jaltevio.article.fragment.leadmedia.LeadMediaView
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import entrypoint.ArticleEntryPoint

/**
 * The article's headline with its lead image, in the standard or the alternate lead media view.
 */
class LeadContentHolder(
    itemView: View,
    private val articleSingletonEntryPoint: ArticleEntryPoint
) : BaseContentViewHolder(itemView) {

    override fun bind(articleUi: ArticleUi, content: Content) {
        val lead = content as LeadContent
        (itemView as LeadMediaView).bind(
            articleUi.title,
            lead.imageUrl,
            lead.caption,
            articleSingletonEntryPoint.viewInjector().imageLoader,
            articleSingletonEntryPoint.settings().imageWidth()
        )
    }
}
