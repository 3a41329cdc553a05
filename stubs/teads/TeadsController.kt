/*
 * Stand-in for the Teads ad SDK: the Teads row comes after the third row, shows a plain ad box and,
 * in the pay flavour, a subscription button that reports SubscriptionClick(AD_FREE).
 */
package teads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.TeadsBinding
import ads.adView
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.util.SubscriptionTrigger
import event.ArticleEvent
import io.reactivex.rxjava3.subjects.PublishSubject

class TeadsController {
    fun teadsPlacement(articleUi: ArticleUi): Int? = 3

    fun bind(
        viewRoot: ViewGroup,
        viewParent: FrameLayout,
        btnSubscription: View,
        isPayFlavor: Boolean,
        trackingReference: String?,
        clicks: PublishSubject<ArticleEvent>,
    ): TeadsBinding {
        val ad = adView(viewRoot.context, "Teads: ${trackingReference.orEmpty()}")
        viewParent.addView(ad, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        btnSubscription.visibility = if (isPayFlavor) View.VISIBLE else View.GONE
        btnSubscription.setOnClickListener { clicks.onNext(ArticleEvent.SubscriptionClick(SubscriptionTrigger.AD_FREE)) }
        return TeadsBinding(ad)
    }
}
