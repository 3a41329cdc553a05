/*
 * Holds a view that binding leaves untouched, so it keeps whatever its layout already shows.
 */
package article.holder

import android.view.View
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content

class PlaceholderHolder(view: View) : BaseContentViewHolder(view) {
    override fun bind(articleUi: ArticleUi, content: Content) {
    }
}
