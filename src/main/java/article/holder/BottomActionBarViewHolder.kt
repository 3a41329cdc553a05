/*
 * Binds the article's bottom action bar: a share button and a save button whose icon and label
 * follow ArticleUi.isSaved. Taps are not handled here; each button pushes an ArticleEvent into the
 * clicks subject, which bindWith sets before bind runs.
 */
package article.holder

import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import event.ArticleEvent
import article.R.drawable as DrawableResIds
import article.R.string as StringIds
import article.R.id as ViewIds
import article.R.string as ShareStringIds

class BottomActionBarViewHolder(itemView: View) : BaseContentViewHolder(itemView) {
    private val shareButton: MaterialButton = itemView.findViewById(ViewIds.btnBottomActionBarShare)
    private val saveButton: MaterialButton = itemView.findViewById(ViewIds.btnBottomActionBarSave)

    override fun bind(articleUi: ArticleUi, content: Content) {
        bindShare()
        bindSave(articleUi)
    }

    /**
     * The icon and text come only from articleUi.isSaved. A tap emits SaveClick without changing
     * them, so the button shows the new state only after the next bind with an updated ArticleUi.
     */
    private fun bindSave(articleUi: ArticleUi) {
        updateSaveIcon(articleUi.isSaved)

        saveButton.setOnClickListener {
            clicks.onNext(ArticleEvent.SaveClick)
        }
    }

    private fun bindShare() {
        // Both strings are resolved once per bind and captured by the listener. ShareStringIds and
        // StringIds alias the same article.R.string class.
        val shareTitle = itemView.context.resources.getString(StringIds.share_article_title)
        val shareIdType = itemView.context.resources.getString(ShareStringIds.share_id_type)

        shareButton.setOnClickListener {
            clicks.onNext(
                ArticleEvent.ShareClick(
                    shareTitle = shareTitle,
                    shareIdType = shareIdType
                )
            )
        }
    }

    private fun updateSaveIcon(isArticleSaved: Boolean) {
        val icon = ContextCompat.getDrawable(
            itemView.context,
            if (isArticleSaved) {
                DrawableResIds.ic_bottom_action_bar_saved_article
            } else {
                DrawableResIds.ic_bottom_action_bar_not_saved_article
            }
        )
        val text = if (isArticleSaved) {
            StringIds.saved_article
        } else {
            StringIds.save_article
        }
        saveButton.icon = icon
        // Keeps the icon next to the start of the text rather than at the button's edge.
        saveButton.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
        saveButton.setText(text)
    }
}
