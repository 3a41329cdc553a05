/*
 * Binds a factbox placement row with a themed icon, a description and an action button. Taps call
 * the constructor's callbacks rather than the clicks subject, and recycling is the only event
 * pushed to clicks.
 */
package article.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import article.R.drawable as DrawableIds
import event.ArticleEvent
import ext.getThemedDrawable
import ext.preventDoubleClick
import article.R.id as ViewIds
import theme.ThemeConfig

class FactboxActionViewHolder(
    itemView: View,
    private val theme: ThemeConfig,
    private val onDescriptionClick: () -> Unit,
    private val onButtonClick: () -> Unit,
) : BaseContentViewHolder(itemView) {

    private val root = itemView
    private val descriptionView: AppCompatTextView = itemView.findViewById(ViewIds.lblDescription)
    private val actionButton: MaterialButton = itemView.findViewById(ViewIds.btnAction)
    private val iconView: AppCompatImageView = itemView.findViewById(ViewIds.ivIcon)

    override fun bind(articleUi: ArticleUi, content: Content) {
        val context = root.context

        val icon = getThemedDrawable(
            context,
            DrawableIds.ic_article_whatsapp_placement,
            theme
        )

        iconView.setImageDrawable(icon)

        // The callback runs first, then root.preventDoubleClick is called with 500L. The button
        // listener below follows the same order.
        descriptionView.setOnClickListener {
            onDescriptionClick.invoke()
            root.preventDoubleClick(500L)
        }

        actionButton.setOnClickListener {
            onButtonClick.invoke()
            root.preventDoubleClick(500L)
        }
    }

    /**
     * Uses the clicks subject from the last bindWith, so it relies on the holder having been bound
     * before it is recycled.
     */
    override fun onRecycle() {
        super.onRecycle()
        clicks.onNext(ArticleEvent.WhatsAppPlacementRecycled)
    }
}
