/*
 * Renders a factbox: a title, a paragraph body, an optional sponsorship line, an optional
 * affiliate warning and a cover image inflated from a ViewStub on first bind. Colors and link
 * handling are set once in init. Bind then fills the text, shows or hides the optional lines and
 * binds the image through a ShareBinder, which is created when the stub is inflated. The body's
 * bottom margin from the layout is saved at construction, so toggling the affiliate warning can
 * zero it and restore it.
 */
package article.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jaltevio.article.fragment.cover.ArticleContentCoverView
import com.jaltevio.article.fragment.paragraph.ParagraphContentTypeView
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.FactboxContent
import com.jaltevio.sharednews.utils.text.URLSpanBoldAndNoUnderline
import binder.ArticleActionsBinder
import binder.ShareBinder
import cover.CoverViewDependencies
import article.R.color as ColorIds
import entrypoint.ArticleEntryPoint
import ext.hide
import ext.show
import render.ArticleRenderOptions
import article.R.string as StringIds
import article.R.id as ViewIds

/**
 * [BaseContentViewHolder] for a [FactboxContent] that shows:
 *
 * - Cover
 * - Title
 * - Body
 * - Partner
 */
class FactboxViewHolder(view: View, private val articleSingletonEntryPoint: ArticleEntryPoint) :
    BaseContentViewHolder(view) {

    private lateinit var imageViewController: ShareBinder

    private val contentLayout by lazy { itemView.findViewById<LinearLayout>(ViewIds.llContent) }
    private val title by lazy { itemView.findViewById<TextView>(ViewIds.article_content_factbox_title) }
    private val sponsorship by lazy { itemView.findViewById<TextView>(ViewIds.article_content_factbox_sponsorship) }
    private val body by lazy { itemView.findViewById<ParagraphContentTypeView>(ViewIds.article_content_factbox_body) }
    /**
     * Read at construction, before bindAffiliate can change it, so it always holds the layout's
     * own margin. Reading it also resolves the lazy body immediately.
     */
    private val bodyBottomMargin = (body.layoutParams as LinearLayout.LayoutParams).bottomMargin
    private val affiliate by lazy { itemView.findViewById<TextView>(ViewIds.article_content_factbox_affiliate) }
    private val vsFactBoxImage = itemView.findViewById<ViewStub>(ViewIds.vsFactBoxImage)
    private val cover by lazy { itemView.findViewById<ArticleContentCoverView>(ViewIds.articleContentCover) }
    private val coverViewDependencies: CoverViewDependencies by lazy { articleSingletonEntryPoint.viewInjector() }
    private val coverRenderOptions: ArticleRenderOptions by lazy { articleSingletonEntryPoint.coverRenderOptions() }

    init {
        // Link movement methods make the URL spans built below tappable. applyColors then sets the
        // link colors again and also covers title and body.
        body.setMovementMethod(articleSingletonEntryPoint.linkMovementMethod())
        sponsorship.setMovementMethod(articleSingletonEntryPoint.linkMovementMethod())
        sponsorship.setLinkTextColor(itemView.context.fromColor(ColorIds.HintLayer_HighlightedForeground))
        affiliate.setMovementMethod(articleSingletonEntryPoint.linkMovementMethod())
        affiliate.setLinkTextColor(itemView.context.fromColor(ColorIds.HintLayer_HighlightedForeground))
        applyColors()
    }

    @ColorInt
    private fun Context.fromColor(@ColorRes colorRes: Int) =
        ContextCompat.getColor(this, colorRes)

    override fun bind(articleUi: ArticleUi, content: Content) {
        // The cast throws for anything other than FactboxContent, so this holder must only be
        // bound to factbox items.
        val factboxContent = content as FactboxContent

        title.text = factboxContent.title
        body.setParagraphText(factboxContent.body)
        bindSponsorship(factboxContent)
        bindAffiliate(factboxContent)
        bindImage(
            articleUi = articleUi,
            content = factboxContent,
        )
    }

    private fun applyColors() {
        val context = itemView.context

        val fill = context.fromColor(ColorIds.HintLayer_Fill)
        val foreground = context.fromColor(ColorIds.HintLayer_Foreground)
        val highlightForeground = context.fromColor(ColorIds.HintLayer_HighlightedForeground)

        contentLayout.setBackgroundColor(fill)

        title.setTextColor(foreground)
        sponsorship.setTextColor(foreground)
        body.setTextColor(foreground)
        affiliate.setTextColor(foreground)

        title.setLinkTextColor(highlightForeground)
        sponsorship.setLinkTextColor(highlightForeground)
        affiliate.setLinkTextColor(highlightForeground)
        body.setLinkTextColor(highlightForeground)
    }

    /**
     * Shows the sponsorship line when the content is sponsored, hides it otherwise
     */
    private fun bindSponsorship(content: FactboxContent) {
        // hasSponsorship is true only when sponsored parses as true (case-insensitive) and both
        // description and label are non-empty.
        if (content.hasSponsorship()) {
            sponsorship.text = buildSponsorshipText(content)
            sponsorship.show()
        } else {
            sponsorship.hide()
        }
    }

    private fun bindAffiliate(content: FactboxContent) {
        // isAffiliate needs both hasAffiliateLinks and a label of exactly "AFFILIATE". A factbox
        // labelled AFFILIATE without affiliate links shows no warning.
        if (content.isAffiliate) {
            // Zeroes the body's bottom margin so the warning follows the body directly. The else
            // branch gives the margin back.
            (body.layoutParams as LinearLayout.LayoutParams).bottomMargin = 0

            affiliate.text = buildAffiliateWarning()
            affiliate.show()
        } else {
            (body.layoutParams as LinearLayout.LayoutParams).bottomMargin = bodyBottomMargin
            affiliate.hide()
        }
    }

    private fun bindImage(
        articleUi: ArticleUi,
        content: FactboxContent,
    ) {
        // A ViewStub leaves its parent when inflated, so this branch runs only on the first bind
        // of this holder. It also initialises imageViewController, which every bind uses below.
        if (vsFactBoxImage.parent != null) {
            vsFactBoxImage.inflate()
            imageViewController = ShareBinder(
                itemView.context,
                ArticleActionsBinder.createMessageBuilder(),
                coverRenderOptions,
                articleSingletonEntryPoint.settings().imageWidth()
            )

            cover.setup(
                coverViewDependencies,
                cover
            )
        }

        // Runs on every bind, with the cover view and binder created on the first one.
        imageViewController.bind(cover, articleUi, content)
    }

    private fun buildAffiliateWarning(): Spanned {
        val resources = itemView.resources
        val text = resources.getString(StringIds.article_lead_media_affiliate_warning)
        val hereTap = resources.getString(StringIds.article_lead_media_affiliate_tap_here)
        // The span covers the first occurrence of the tap-here string inside the warning. If that
        // string starts at index 20 and has 8 characters, the link spans 20 to 28.
        val start = text.indexOf(hereTap)
        val end = start + hereTap.length
        return Spannable.Factory.getInstance().newSpannable(text).also {
            // Links to the affiliate disclosure URL from the app config. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge outside the link.
            val span = URLSpanBoldAndNoUnderline(articleSingletonEntryPoint.appConfig().affiliateDisclosureUrl)
            it.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun buildSponsorshipText(content: FactboxContent): Spannable {
        val description = content.description
        val label = content.label
        val url = content.url

        // Builds the label, a space, then the description. For label "XYZ" (kept as-is because it
        // is unknown) and description "abc", the text is "XYZ abc", and with a non-empty url the
        // link spans 4 to 7 over the first match of the description.
        return SpannableStringBuilder(label.localizedLabel()).also {
            it.append(" ")
            it.append(description)
            // Without a url the description stays plain text.
            if (url.isNotEmpty()) {
                val start = it.indexOf(description)
                val end = start + description.length
                it.setSpan(URLSpanBoldAndNoUnderline(url), start, end, 0)
            }
        }
    }

    /** Supported sponsorship "labels" for this content type. */
    private fun String.localizedLabel(): String = itemView.resources.run {
        // Known labels map to string resources; any other label is shown unchanged, and matching
        // is case-sensitive.
        when (this@localizedLabel) {
            "PARTNERSHIP" -> getString(StringIds.article_content_factbox_partnership_with)
            "AFFILIATE" -> getString(StringIds.article_content_factbox_affiliate)
            "SPONSORED" -> getString(StringIds.article_content_factbox_sponsored_by)
            "ASSOCIATION" -> getString(StringIds.article_content_factbox_association_with)
            "STANDARD" -> getString(StringIds.article_content_factbox_advertiser_content)
            else -> this@localizedLabel
        }
    }


    /** return true if the affiliate flag is set and the sponsor label is "AFFILIATE" */
    private val FactboxContent.isAffiliate: Boolean
        get() = hasAffiliateLinks && "AFFILIATE" == label
}
