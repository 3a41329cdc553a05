/*
 * Each bind launches a coroutine in the lifecycle scope and sets the message when the repository
 * answers. Earlier coroutines are not cancelled on rebind, so the last one to finish sets the
 * text.
 */
package article.holder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.contracts.PaywallRepository
import article.R
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import kotlinx.coroutines.launch

/**
 * The paywall row of a locked article, with the paywall's message.
 */
class PaywallContentHolder(
    itemView: View,
    private val paywallRepository: PaywallRepository,
    private val lifecycleScope: LifecycleCoroutineScope
) : BaseContentViewHolder(itemView) {

    /**
     * Looked up once, at construction, so the item view must contain lblPaywallMessage.
     */
    private val message = itemView.findViewById<TextView>(R.id.lblPaywallMessage)

    override fun bind(articleUi: ArticleUi, content: Content) {
        lifecycleScope.launch {
            message.text = paywallRepository.getPaywallMessage()
        }
    }
}
