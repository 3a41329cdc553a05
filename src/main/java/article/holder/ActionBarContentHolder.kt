/*
 * Binds an article's action bar: a listen button, plus share, save and comments buttons. bind
 * fills each part from the ArticleUi and the constructor flags, in the order listen, comments,
 * share, save. Taps become ArticleEvent values pushed into clicks. The comment count is fetched in
 * lifecycleScope and written onto the comments button when it arrives.
 */
package article.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import article.R.color as ColorIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import playback.PlaybackState
import article.R.drawable as DrawableResIds
import article.R.string as StringIds
import article.R.id as ViewIds
import timber.log.Timber
import event.ArticleEvent
import comments.CommentsRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import article.R.string as ShareStringIds
import viewutils.colorStateList

/**
 * Listening is offered only when subscriptionEnabled, isNotLiveArticle and hasTextToSpeech are all
 * true. Comments also need the article's own isCommentable besides commentsEnabled.
 */
class ActionBarContentHolder(
        itemView: View,
        private val commentsEnabled: Boolean,
        private val commentsRepository: CommentsRepository,
        private val isNotLiveArticle: Boolean,
        private val subscriptionEnabled: Boolean,
        private val hasTextToSpeech: Boolean,
        private val lifecycleScope: CoroutineScope
) : BaseContentViewHolder(itemView) {

    private val listenButton = itemView.findViewById<MaterialButton>(ViewIds.btnActionBarListen)
    private val listenLayout = itemView.findViewById<ConstraintLayout>(ViewIds.clActionBarListen)
    private val shareButton = itemView.findViewById<MaterialButton>(ViewIds.btnActionBarShare)
    private val saveButton = itemView.findViewById<MaterialButton>(ViewIds.btnActionBarSave)
    private val commentsButton = itemView.findViewById<MaterialButton>(ViewIds.btnActionBarComments)

    /**
     * With all three flags set, the button follows playbackState: Init and Paused offer listen,
     * Requested shows loading with no icon and is not clickable, and Playing offers pause.
     * Otherwise the whole listen layout is hidden, not just the button.
     */
    private fun bindListen(articlesUiData: ArticleUi) {
        when {
            subscriptionEnabled && isNotLiveArticle && hasTextToSpeech -> {
                // The listener is set before the state is shown because setting a click listener
                // makes the view clickable again; showLoadingState must run afterwards to turn
                // clickability back off.
                listenButton.setOnClickListener(::onListenClick)
                when (articlesUiData.playbackState) {
                    PlaybackState.Init, PlaybackState.Paused -> {
                        showListenState()
                    }
                    PlaybackState.Requested -> {
                        showLoadingState()
                    }
                    PlaybackState.Playing -> {
                        showPauseState()
                    }
                }
            } else -> {
                hideListenButton()
            }
        }
    }

    /**
     * Picks the saved or not-saved icon and the matching label from the flag, tints the icon with
     * the foreground colour and places it at the start of saveButton. If the drawable cannot be
     * loaded, tinting is skipped and the button gets no start icon.
     */
    private fun updateSaveState(isArticleSaved: Boolean) {
        val resId = if (isArticleSaved) DrawableResIds.ic_action_bar_saved_article else DrawableResIds.ic_action_bar_not_saved_article
        val drawable = ContextCompat.getDrawable(itemView.context, resId)

        drawable?.apply {
            setTintList(itemView.context.colorStateList(ColorIds.SurfaceLayer_Foreground))
        }

        val title = if (isArticleSaved) StringIds.saved else StringIds.save
        saveButton.run {
            setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            setText(title)
        }
    }

    private fun showListenState() {
        listenButton.text = itemView.context.getString(StringIds.listen)
        listenButton.icon = ContextCompat.getDrawable(itemView.context, DrawableResIds.ic_action_bar_wave)
        listenButton.isClickable = true
    }

    private fun showLoadingState() {
        listenButton.text = itemView.context.getString(StringIds.loading)
        listenButton.icon = null
        listenButton.isClickable = false
    }

    private fun showPauseState() {
        listenButton.text = itemView.context.getString(StringIds.pause)
        listenButton.icon = ContextCompat.getDrawable(itemView.context, DrawableResIds.ic_action_bar_pause)
        listenButton.isClickable = true
    }

    private fun hideListenButton() {
        listenLayout.visibility = View.GONE
    }

    /**
     * When comments are on, the count loads asynchronously and replaces the button text only on
     * success; a failure is just logged and leaves the text unchanged. Every bind launches a new
     * load. When comments are off, the button shows the off string.
     */
    private fun bindComments(articleUi: ArticleUi) {
        val isCommentsOn = commentsEnabled && articleUi.isCommentable
        if (isCommentsOn) {
            lifecycleScope.launch {
                when (val result = commentsRepository.loadCommentCount(articleUi.id, articleUi.shortUrl ?: "")) {
                    is Ok -> {
                        commentsButton.text = result.value.toString()
                    }
                    is Err -> {
                        Timber.e(result.error)
                    }
                }
            }
            commentsButton.setOnClickListener(::onCommentsClick)
        } else {
            commentsButton.setText(itemView.context.getString(StringIds.off))
        }
    }

    private fun bindSave(articleUi: ArticleUi) {
        updateSaveState(articleUi.isSaved)
        saveButton.setOnClickListener(::onSaveClick)
    }

    /**
     * Both strings are read once per bind and captured by the listener, so every tap sends the
     * same title and type pair in a ShareClick event.
     */
    private fun bindShare() {
        val title = itemView.context.resources.getString(StringIds.share_article_title)
        val shareIdType = itemView.context.resources.getString(ShareStringIds.share_id_type)
        shareButton.setOnClickListener {
            onShareClick(title, shareIdType, it)
        }
    }

    override fun bind(articlesUiData: ArticleUi, content: Content) {
        bindListen(articlesUiData)
        bindComments(articlesUiData)
        bindShare()
        bindSave(articlesUiData)
    }

    /**
     * Each handler ignores the clicked view and only forwards an event. ListenClick carries no
     * playback state, so the receiver must work out whether to play or pause.
     */
    private fun onListenClick(view: View) {
        clicks.onNext(ArticleEvent.ListenClick)
    }

    private fun onCommentsClick(view: View) {
        clicks.onNext(ArticleEvent.CommentsClick)
    }

    private fun onSaveClick(view: View) {
        clicks.onNext(ArticleEvent.SaveClick)
    }

    private fun onShareClick(title: String, type: String, view: View) {
        clicks.onNext(ArticleEvent.ShareClick(title, type))
    }
}
