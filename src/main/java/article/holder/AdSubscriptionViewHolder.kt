/*
 * Shows an ad view inside a card, with an optional title and an optional subscription button that
 * reports an ad-free subscription click. On each bind the holder gets an AdController from the
 * adapter's content cache. It re-attaches the controller's view only when that view is not already
 * the card's last child, then resumes the controller. Recycling pauses the controller and
 * attaching resumes it.
 */
package article.holder

import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.util.SubscriptionTrigger

import article.R.id as ViewIds

import event.ArticleEvent

import ads.AdController

class AdSubscriptionViewHolder(
    itemView: View,
    showTitle: Boolean,
    private val subscriptionEnabled: Boolean
) : BaseContentViewHolder(itemView) {

    private val adContainer: CardView = itemView.findViewById(ViewIds.mcvAdView)
    private val subscriptionButton: View = itemView.findViewById(ViewIds.btnSubscription)
    /**
     * Set on each bind and null until the first one, so onRecycle and onAttach do nothing before a
     * bind.
     */
    private var adController: AdController? = null

    init {
        val adTitle = itemView.findViewById<View>(ViewIds.tvAdTitle)
        if (showTitle) {
            adTitle.visibility = View.VISIBLE
        } else {
            adTitle.visibility = View.GONE
        }
        bindSubscriptionClick()
    }

    private fun createAdView(content: Content): View {
        // Asks the adapter cache for the controller stored under key 3 for this content.
        adController = adapterContentCache.getOrCreate(3, content) as AdController?
        return adController!!.view
    }


    private fun bindSubscriptionClick() {
        subscriptionButton.setOnClickListener { v -> onSubscriptionClicked(this, v) }
    }

    private fun onSubscriptionClicked(
        adSubscriptionViewHolder: AdSubscriptionViewHolder,
        v: View
    ) {
        // Pushes the click onto the holder's clicks stream, tagged with the AD_FREE trigger.
        adSubscriptionViewHolder.clicks.onNext(ArticleEvent.SubscriptionClick(SubscriptionTrigger.AD_FREE))
    }

    // True when the ad view is already the container's last child, so it need not be re-attached.
    private fun isLastChild(publisherAdView: View?): Boolean {
        if (publisherAdView == null) {
            return false
        }
        val count = adContainer.childCount
        return count > 0 && adContainer.getChildAt(count - 1) == publisherAdView
    }

    private fun setSubscriptionVisible(visible: Boolean) {
        if (visible) {
            subscriptionButton.visibility = View.VISIBLE
        } else {
            subscriptionButton.visibility = View.GONE
        }
    }

    override fun bind(articleUi: ArticleUi, content: Content) {
        val adView = createAdView(content)
        setSubscriptionVisible(subscriptionEnabled)
        // When the view is already attached, bind returns before re-attaching, which also skips
        // the resume here; onAttach resumes the controller instead.
        if (isLastChild(adView)) {
            return
        }
        AdViewAttacher.attachView(adContainer, adView)
        adController?.resume()
    }

    override fun onRecycle() {
        adController?.pause()
    }

    override fun onAttach() {
        adController?.resume()
    }

    companion object AdViewAttacher {

        private fun attachView(parent: ViewGroup, adView: View) {
            // Empties the card first so only the one ad view stays inside it.
            if (parent.childCount > 0) {
                parent.removeAllViews()
            }
            (adView.parent as? ViewGroup)?.removeView(adView)
            parent.addView(adView)
        }
    }

}
