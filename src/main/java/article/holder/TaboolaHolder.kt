/*
 * Puts a newly created Taboola unit for the article's URL into the container on each bind and
 * sends item clicks to ExternalLinkHandler.
 */
package article.holder

import android.view.ViewGroup
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import domaincheck.DomainChecker
import link.DomainInfo
import navigation.ExternalLinkHandler
import taboola.TaboolaController
import tracking.ContentSource

class TaboolaHolder(
    val itemContainer: ViewGroup,
    private val taboolaController: TaboolaController,
    private val domainChecker: DomainChecker
) : BaseContentViewHolder(itemContainer) {

    override fun bind(articleUi: ArticleUi, content: Content) {
        // A null article URL is passed as an empty string instead of skipping the unit.
        val taboolaView = taboolaController.createUnit(
            url = articleUi.url.orEmpty(),
            onItemClick = ::trackItemClick
        )
        with(itemContainer) {
            // Clearing first leaves only the new unit in the container, and its content is fetched
            // only after it is attached.
            removeAllViews()
            addView(taboolaView)
        }
        taboolaView.fetchContent()
    }

    /**
     * Null or empty URLs are ignored, and the method returns false in every case.
     */
    private fun trackItemClick(taboolaItemUrl: String?): Boolean {
        if (!taboolaItemUrl.isNullOrEmpty()) {
            val domainInfo = DomainInfo(taboolaItemUrl)
            ExternalLinkHandler.open(
                domainChecker,
                domainInfo,
                taboolaItemUrl,
                ContentSource.TABOOLA.value()
            )
        }
        return false
    }
}
