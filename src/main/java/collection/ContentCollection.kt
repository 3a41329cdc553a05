package collection

import com.jaltevio.article.fragment.adapter.content.ContentBannerAdvert
import com.jaltevio.article.fragment.adapter.content.ContentExtraMpuAdvert
import com.jaltevio.article.fragment.adapter.content.ContentMpuAdvert
import com.jaltevio.article.fragment.adapter.content.ContentTeadsAdvert
import com.jaltevio.article.fragment.adapter.content.LockedContent
import com.jaltevio.article.fragment.adapter.content.PrimaryTagPlacementContent
import com.jaltevio.article.fragment.adapter.content.TaboolaFeedItemContent
import com.jaltevio.article.fragment.adapter.content.WhatsAppPlacementContent
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.ParagraphContent

/**
 * The rows of one article screen.
 *
 * Subscribers of the pay flavour see no adverts; everyone else gets the Teads row at
 * [teadsPlacement]. A locked article keeps its rows up to the first paragraph, then the paywall
 * row. Rows inserted later (primary tag, Taboola, WhatsApp) go just before the last row.
 *
 * The advert gaps follow the paragraphs: the first gap is after the first paragraph, the middle one
 * after the middle paragraph and the last one after the last paragraph. A gap holding an advert is
 * filled.
 */
class ContentCollection(
    private val teadsPlacement: Int?,
    private val isPayFlavor: Boolean,
    private val isSubscribed: Boolean,
) {
    private val contents = mutableListOf<Content>()
    private val items = mutableListOf<Content>()
    private var isWhatsAppPlacementAllowed = false

    private val showsAdverts get() = !(isPayFlavor && isSubscribed)

    operator fun get(index: Int): Content = items[index]

    fun count() = items.size

    fun isEmpty() = items.isEmpty()

    /** The rows that setContents made, without those inserted since. */
    fun contentCount() = contents.size

    fun setContents(
        contentList: List<Content>,
        isArticleLocked: Boolean,
        displayPrimaryTagPlacement: Boolean,
        displayWhatsAppPlacement: Boolean,
    ) {
        val shown = if (isArticleLocked) {
            contentList.take(contentList.indexOfFirst { it is ParagraphContent } + 1) + LockedContent()
        } else {
            contentList
        }
        contents.clear()
        contents += if (showsAdverts) shown else shown.filterNot { it.isAdvert() }
        if (showsAdverts && teadsPlacement != null) {
            contents.add(teadsPlacement.coerceIn(0, contents.size), ContentTeadsAdvert())
        }
        if (displayPrimaryTagPlacement) {
            contents.add((contents.size - 1).coerceAtLeast(0), PrimaryTagPlacementContent())
        }
        isWhatsAppPlacementAllowed = displayWhatsAppPlacement
        reset()
    }

    /** Back to the rows of the last setContents. */
    fun reset() {
        items.clear()
        items += contents
    }

    fun clear() {
        contents.clear()
        items.clear()
    }

    fun getTeadsIndex() = indexOf<ContentTeadsAdvert>()

    fun getPrimaryTagIndex() = indexOf<PrimaryTagPlacementContent>()

    fun insertTaboolaFeedItem(item: TaboolaFeedItemContent) =
        indexOf<TaboolaFeedItemContent>() == null && insertBeforeLast(item)

    fun insertWhatsAppItem(item: WhatsAppPlacementContent) =
        isWhatsAppPlacementAllowed && indexOf<WhatsAppPlacementContent>() == null && insertBeforeLast(item)

    fun firstGapIndex() = gapIndex(paragraphIndexes().firstOrNull())

    fun middleGapIndex() = paragraphIndexes().let { gapIndex(it.getOrNull(it.size / 2)) }

    fun lastGapIndex() = gapIndex(paragraphIndexes().lastOrNull())

    fun firstContent() = advertAt(firstGapIndex())

    fun middleContent() = advertAt(middleGapIndex())

    fun lastContent() = advertAt(lastGapIndex())

    private fun insertBeforeLast(item: Content): Boolean {
        if (items.isEmpty()) return false
        items.add(items.size - 1, item)
        return true
    }

    private inline fun <reified T : Content> indexOf() = items.indexOfFirst { it is T }.takeIf { it >= 0 }

    private fun paragraphIndexes() = items.indices.filter { items[it] is ParagraphContent }

    private fun gapIndex(paragraphIndex: Int?) = paragraphIndex?.plus(1) ?: -1

    private fun advertAt(index: Int) = items.getOrNull(index)?.takeIf { it.isAdvert() }

    private fun Content.isAdvert() =
        this is ContentMpuAdvert || this is ContentExtraMpuAdvert || this is ContentBannerAdvert || this is ContentTeadsAdvert
}
