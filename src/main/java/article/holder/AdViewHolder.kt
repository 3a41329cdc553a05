/*
 * Holds an ad view group that is ready as given, so bind does nothing.
 */
package article.holder

import android.view.ViewGroup

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content

class AdViewHolder(adView: ViewGroup) : BaseContentViewHolder(adView) {
    override fun bind(articleUi: ArticleUi, content: Content) = Unit
}
