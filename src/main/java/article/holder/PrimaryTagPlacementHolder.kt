/*
 * Renders a card that invites the reader to follow the holder's tag, with a title naming the tag,
 * a fixed description, a themed icon and an add or added button. Text and icon are set at once in
 * bind, while the topic is fetched through the repository in lifecycleScope and its follow state
 * drives renderSelection. A tap on the button runs the caller's onClick, and nothing here changes
 * the follow state itself.
 */
package article.holder

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import article.R
import com.google.android.material.button.MaterialButton
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.Tag
import com.jaltevio.domain.model.Topic
import com.jaltevio.domain.model.content.Content
import kotlinx.coroutines.launch
import login.LoginRepository
import theme.ThemeConfig
import app.contracts.TopicRepository
import ui.R as UiR
import ext.getThemedDrawable
import ext.preventDoubleClick

class PrimaryTagPlacementHolder(
    itemView: View,
    private val theme: ThemeConfig,
    private val tag: Tag,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val topicRepository: TopicRepository,
    private val loginRepository: LoginRepository,
    private val onClick: () -> Unit
) :
    BaseContentViewHolder(itemView) {

    private val titleLabel = itemView.findViewById<AppCompatTextView>(R.id.lblTitle)
    private val descriptionLabel = itemView.findViewById<AppCompatTextView>(R.id.lblDescription)
    private val actionButton = itemView.findViewById<MaterialButton>(R.id.btnAction)
    private val iconView = itemView.findViewById<AppCompatImageView>(R.id.ivIcon)

    override fun bind(articleUi: ArticleUi, content: Content) {
        // The URL comes from the constructor tag, not from articleUi or content, so every bind of
        // one holder looks up the same topic.
        val tagUrl = topicRepository.getTagUrl(tag)
        // Follow state loads in the background, while the text and icon below are set at once. On
        // failure the error goes to Timber.e and the button keeps whatever state it had,
        // including one from an earlier bind.
        lifecycleScope.launch {
            val result = runCatching { topicRepository.getTopic(tagUrl) }
            result.onSuccess { topic ->
                renderSelection(isTopicFollowed(topic))
            }.onFailure { timber.log.Timber.e(it) }
        }
        titleLabel.text =
            itemView.context.getString(R.string.article_primary_tag_placement_title, tag.name)
        descriptionLabel.text =
            itemView.context.getString(R.string.article_primary_tag_placement_description)
        iconView.setImageDrawable(
            getThemedDrawable(
                itemView.context,
                UiR.drawable.ic_article_primary_tag_placement,
                theme = theme
            )
        )
    }

    /**
     * True only when the user is logged in and the topic is non-null and followed, so a logged-out
     * user always gets the add state whatever the topic reports.
     */
    private fun isTopicFollowed(topic: Topic?) = if (loginRepository.isLoggedIn() && topic != null) {
        topic.isFollowed()
    } else {
        false
    }

    private fun renderSelection(isSelected: Boolean) {
        actionButton.icon = ContextCompat.getDrawable(
            itemView.context,
            if (isSelected) UiR.drawable.ic_small_check else UiR.drawable.ic_small_add
        )
        actionButton.text = itemView.context.getString(
            if (isSelected) {
                R.string.article_primary_tag_placement_added_button_text
            } else {
                R.string.article_primary_tag_placement_add_button_text
            }
        )
        // Both branches set isClickable explicitly, and the listener is only attached in the add
        // state.
        if (isSelected) {
            actionButton.isClickable = false
        } else {
            actionButton.isClickable = true
            actionButton.setOnClickListener { view -> onActionClick(view) }
        }
    }

    private fun onActionClick(view: View) {
        // The caller's onClick runs first, then preventDoubleClick is applied with 500L to the
        // whole item view rather than to the button.
        onClick()
        itemView.preventDoubleClick(500L)
    }
}
