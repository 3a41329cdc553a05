/*
 * Shows or hides an ad-free subscription button and, when it is tapped, emits a SubscriptionClick
 * with the AD_FREE trigger into the clicks stream inherited from BaseContentViewHolder.
 */
package article.holder

import android.annotation.SuppressLint
import android.view.View
import article.R
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.util.SubscriptionTrigger
import event.ArticleEvent

class SubscriptionHolder(
    view: View,
    private val subscriptionEnabled: Boolean
) : BaseContentViewHolder(view) {

    private val subscriptionButton = itemView.findViewById<View>(R.id.btnSubscription)

    init {
        // The listener is attached once, at construction, so repeated binds do not add more.
        bindClickListener()
    }

    override fun bind(articleUi: ArticleUi, content: Content) {
        // Visibility depends only on the constructor flag, so every bind of one holder gives the
        // same result, and GONE also frees the button's layout space.
        setButtonVisible(subscriptionEnabled)
    }

    private fun setButtonVisible(subscriptionEnabled: Boolean) {
        if (subscriptionEnabled) {
            subscriptionButton.visibility = View.VISIBLE
        } else {
            subscriptionButton.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun bindClickListener() {
        subscriptionButton.setOnClickListener(::emitAdFreeTrigger)
    }

    private fun emitAdFreeTrigger(view: View) {
        clicks.onNext(
            ArticleEvent.SubscriptionClick(
                SubscriptionTrigger.AD_FREE
            )
        )
    }
}
