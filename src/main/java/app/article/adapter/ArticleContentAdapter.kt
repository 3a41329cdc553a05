/*
 * Drives a RecyclerView of article rows. A ContentCollection holds the ordered items.
 * getItemViewType maps each item to an integer view type, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder hands every holder the same click subject, cache, article and its
 * own item. View types come from two lookups: first the adapter-level row kinds, then the domain
 * content kinds. -1 and any unmatched number fall back to an empty holder. One Teads container is
 * inflated and bound at construction and reused by the ad row, and holder interactions leave
 * through the clicks PublishSubject.
 */
package app.article.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.jaltevio.article.fragment.adapter.content.ActionBarContent
import com.jaltevio.article.fragment.adapter.content.BottomActionBarContent
import com.jaltevio.article.fragment.adapter.content.BottomSpacingContent
import com.jaltevio.article.fragment.adapter.content.CommentCountContent
import com.jaltevio.article.fragment.adapter.content.ContentBannerAdvert
import com.jaltevio.article.fragment.adapter.content.ContentExtraMpuAdvert
import com.jaltevio.article.fragment.adapter.content.ContentMpuAdvert
import com.jaltevio.article.fragment.adapter.content.ContentTeadsAdvert
import com.jaltevio.article.fragment.adapter.content.ImageCreditContent
import com.jaltevio.article.fragment.adapter.content.LastParagraphSpacingContent
import com.jaltevio.article.fragment.adapter.content.LeadContent
import com.jaltevio.article.fragment.adapter.content.LoadingContent
import com.jaltevio.article.fragment.adapter.content.LockedContent
import com.jaltevio.article.fragment.adapter.content.MoreTagsContent
import com.jaltevio.article.fragment.adapter.content.OverFlowingContent
import com.jaltevio.article.fragment.adapter.content.PrimaryTagPlacementContent
import com.jaltevio.article.fragment.adapter.content.TaboolaFeedItemContent
import com.jaltevio.article.fragment.adapter.content.TaboolaFeedTitleContent
import com.jaltevio.article.fragment.adapter.content.WebContent
import com.jaltevio.article.fragment.adapter.content.WhatsAppPlacementContent
import com.jaltevio.article.fragment.cover.ArticleContentCoverView
import com.jaltevio.article.fragment.leadmedia.AltLeadMediaView
import com.jaltevio.article.fragment.leadmedia.LeadMediaView
import app.contracts.UserSession
import app.contracts.PaywallRepository
import article.holder.ActionBarContentHolder
import article.holder.AdViewHolder
import article.holder.AdSubscriptionViewHolder
import article.holder.BaseContentViewHolder as ArticleContentViewHolder
import article.holder.BottomActionBarViewHolder
import article.holder.CommentCountViewHolder
import article.holder.CoverViewHolder
import article.holder.EmbedContentViewHolder
import article.holder.SpacerContentHolder as ExtraSpacingHolder
import article.holder.FactboxActionViewHolder
import article.holder.FactboxViewHolder
import article.holder.ImageCreditViewHolder
import article.holder.LeadContentHolder
import article.holder.MoreTagsHolder
import article.holder.NoOpContentHolder
import article.holder.OverFlowingContentHolder
import article.holder.ParagraphHolder
import article.holder.PaywallContentHolder
import article.holder.PlaceholderHolder
import article.holder.PrimaryTagPlacementHolder
import article.holder.RecommendedArticlesContentHolder
import article.holder.ShareViewHolder
import article.holder.SpacerContentHolder
import article.holder.SubscriptionHolder
import article.holder.TaboolaHolder
import article.holder.TweetContentHolder
import article.holder.VideoCoverViewHolder
import article.holder.WebViewContentHolder
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.EmbeddedContent
import com.jaltevio.domain.model.content.FactboxContent
import com.jaltevio.domain.model.content.GalleryContent
import com.jaltevio.domain.model.content.ImageContent
import com.jaltevio.domain.model.content.InstagramContent
import com.jaltevio.domain.model.content.LiveEventContent
import com.jaltevio.domain.model.content.ParagraphContent
import com.jaltevio.domain.model.content.RecommendedArticlesContent
import com.jaltevio.domain.model.content.VideoContent
import com.jaltevio.domain.model.content.tweet.Tweet
import event.ArticleEvent
import entrypoint.ArticleEntryPoint
import article.R.dimen as DimenIds
import article.R.id as ViewIds
import article.R.layout as LayoutIds
import commentscount.CommentCountContentTypeView
import features.ThemeConfig
import config.FlavorConfig
import teads.TeadsController
import ads.TeadsBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import subscription.SubscriptionRepository
import network.NetworkChecker
import domaincheck.DomainChecker
import taboola.TaboolaController
import collection.ContentCollection
import databinding.ArticleWebViewBinding
import databinding.RecommendedArticlesBinding
import injection.EntryPointLookup
import logging.AppLog
import overflow.OverflowingContentView
import moretags.MoreTagsView
import video.VideoType

/**
 * Type numbers returned by contentViewType, videoViewType and getItemViewType must match the cases
 * in onCreateViewHolder, since RecyclerView passes the returned number straight back when it needs
 * a new holder.
 */
class ArticleContentAdapter(
  context: Context,
  private val configRepository: UserSession,
  private val flavorConfig: FlavorConfig,
  private val articleUi: ArticleUi,
  teadsController: TeadsController,
  private val clicks: PublishSubject<ArticleEvent>,
  private val adapterContentCache: AdapterContentCache,
  private val lifecycleScope: LifecycleCoroutineScope,
  private val subscriptionRepository: SubscriptionRepository,
  private val networkChecker: NetworkChecker,
  private val paywallRepository: PaywallRepository,
  private val taboolaController: TaboolaController,
  private val domainChecker: DomainChecker
) : RecyclerView.Adapter<ArticleContentViewHolder>() {

  /**
   * The entry point is looked up from the application context on first access, so an adapter that
   * never creates a holder needing it never resolves it.
   */
  private val lazyEntryPoint = lazy { resolveEntryPoint(context) }
  private val entryPoint get() = lazyEntryPoint.value
  /**
   * Built once from the article's Teads placement, the pay flavor and the subscription state at
   * construction time. clear() sets it to null, after which getItemCount reports 0 and the
   * refresh, insert and setter methods do nothing.
   */
  private var contentCollection: ContentCollection? =
      ContentCollection(teadsController.teadsPlacement(articleUi), flavorConfig.isPayFlavor(),subscriptionRepository.isSubscribed())
  /**
   * Inflated and bound once in init. The binding is later passed as the change payload when the
   * Teads row is refreshed.
   */
  private val teadsContainer: ViewGroup
  private val teadsBinding: TeadsBinding

  init {
    // Stable ids make RecyclerView call getItemId, which derives each id from the content's id.
    setHasStableIds(true)
    // Inflated with a null root, so no parent layout params are applied to the container at this
    // point.
    teadsContainer = LayoutInflater.from(context)
        .inflate(LayoutIds.teads_container, null, false) as ViewGroup

    val btnSubscription = teadsContainer.findViewById<View>(ViewIds.btnSubscription)
    val flTeads = teadsContainer.findViewById<FrameLayout>(ViewIds.flTeads)
    // Hands the controller the container, the FrameLayout that hosts the ad, the subscription
    // button, the pay-flavor flag, the article's tracking reference and the click subject, so
    // ad-related events share the adapter's event stream.
    teadsBinding = teadsController.bind(
        viewRoot = teadsContainer,
        viewParent = flTeads,
        btnSubscription = btnSubscription,
        isPayFlavor = flavorConfig.isPayFlavor(),
        trackingReference = articleUi.trackingReference,
        clicks = clicks
    )
  }

  // The exception is only built, never thrown; unknown types fall back to an empty holder
  private fun createFallbackHolder(parent: ViewGroup, viewType: Int) =
    IllegalArgumentException("Unexpected viewType: $viewType")
      .let {
        // Uses the same margined, centred LinearLayout that embed and tweet rows get, so an
        // unknown row still occupies a sized, empty slot.
        NoOpContentHolder(
          contentHelper.makeContentLayout(parent)
        )
      }

  private fun createLeadMediaView(context: Context): View =
    LeadMediaView(context)

  private fun createAltLeadMediaView(context: Context): View =
    AltLeadMediaView(context)

  private fun resolveEntryPoint(context: Context): ArticleEntryPoint =
    EntryPointLookup.get(context.applicationContext, ArticleEntryPoint::class.java)

  /**
   * The message is not used; only the -1 result matters, and -1 routes the row to the fallback
   * holder in onCreateViewHolder.
   */
  private fun reportUnknownType(message: String): Int {
    return -1
  }

  /**
   * YouTube and JW subtypes get different numbers (3 and 20), but both are built as
   * VideoCoverViewHolder in onCreateViewHolder. Any other subtype, including null when neither
   * matcher accepts it, becomes -1.
   */
  private fun videoViewType(videoType: String?): Int {
    return when {
      contentHelper.isYoutubeVideo(videoType) -> 3
      contentHelper.isJwVideo(videoType) -> 20
      else -> reportUnknownType("Unknown video type: $videoType")
    }
  }

  /**
   * First-stage lookup for the adapter's own row kinds. -1 here means only "not one of these", and
   * getItemViewType then tries the domain content kinds. Types 8, 17 and 23 are three ad kinds
   * that share one holder layout.
   */
  private fun contentViewType(position: Int): Int =
    when (contentCollection!![position]) {
      is LeadContent -> leadViewType()
      is ContentMpuAdvert -> 8
      is ContentExtraMpuAdvert -> 23
      is ContentBannerAdvert -> 17
      is ContentTeadsAdvert -> 19
      is LoadingContent -> 9
      is TaboolaFeedTitleContent -> 10
      is TaboolaFeedItemContent -> 11
      is MoreTagsContent -> 22
      is WebContent -> 12
      is CommentCountContent -> 13
      is ImageCreditContent -> 14
      is LastParagraphSpacingContent -> 16
      is BottomSpacingContent -> 15
      is OverFlowingContent -> 21
      is ActionBarContent -> 24
      is LockedContent -> 25
      is BottomActionBarContent -> 26
      is RecommendedArticlesContent -> 27
      is PrimaryTagPlacementContent -> 28
      is WhatsAppPlacementContent -> 29
      else -> -1
    }

  /**
   * Decided by the article, not by the item, so every lead row in one adapter uses the same view
   * type: 1 for alternative lead media, 0 otherwise.
   */
  private fun leadViewType(): Int =
    if (articleUi.isAltLeadMedia) {
      1
    } else {
      0
    }

  /**
   * Position 1 is always refreshed; the Teads row is refreshed too only when the collection exists
   * and gives a non-null Teads index, with a payload that keeps it in its one holder: every type 19
   * holder shares one view.
   */
  fun refreshTeadsPlacement() {
    // Position 1 is notified even when the collection is null or empty; RecyclerView treats it as
    // a plain full rebind with no payload.
    notifyItemChanged(1)
    val teadsIndex = contentCollection?.getTeadsIndex()
    teadsIndex?.let {
      notifyItemChanged(it, teadsBinding)
    }
  }

  /**
   * Does nothing when the collection is null or reports no primary-tag index.
   */
  fun refreshPrimaryTagPlacement() {
    val primaryTagIndex = contentCollection?.getPrimaryTagIndex()
    primaryTagIndex?.let {
      notifyItemChanged(it)
    }
  }

  /**
   * Every holder receives the same four arguments and decides for itself how to use its content
   * item.
   */
  override fun onBindViewHolder(holder: ArticleContentViewHolder, position: Int) {
    holder.bindWith(clicks, adapterContentCache, articleUi, contentCollection!![position])
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ArticleContentViewHolder {
    // Logs the article id with each created type, which shows how often holders are created rather
    // than recycled.
    AppLog.logger.log("[%s] Created holder type=%s", articleUi.id, viewType)
    val context = parent.context
    val inflater = LayoutInflater.from(context)
    return when (viewType) {
      -1 -> createFallbackHolder(parent, viewType)
      // Both lead variants share LeadContentHolder and differ only in the media view passed in.
      0 -> LeadContentHolder(createLeadMediaView(context), entryPoint)
      1 -> LeadContentHolder(createAltLeadMediaView(context), entryPoint)
      2 -> ParagraphHolder(
        inflater.inflate(LayoutIds.article_detail_patagraph, parent, false),
        entryPoint
      )

      3 -> VideoCoverViewHolder(
        ArticleContentCoverView(context).apply {
          // Views built in code rather than inflated are injected through the entry point's view
          // injector before the holder wraps them; the same pattern repeats for the other cover
          // views and the overflowing view.
          inject(entryPoint.viewInjector(), this)
        },
        entryPoint
      )

      4 -> ShareViewHolder(
        ArticleContentCoverView(context).apply {
          inject(entryPoint.viewInjector(), this)
        },
        entryPoint
      )

      5 -> CoverViewHolder(
        ArticleContentCoverView(context).apply {
          inject(entryPoint.viewInjector(), this)
        },
        entryPoint
      )

      6 -> EmbedContentViewHolder(
        contentHelper.makeContentLayout(parent),
        entryPoint,
        lifecycleScope
      )

      7 -> TweetContentHolder(contentHelper.makeContentLayout(parent), networkChecker)

      // Types 8, 17 and 23 all reach this branch, so MPU, extra MPU and banner rows share one
      // container layout and holder class.
      8, 17, 23 -> {
        val adItemView = inflater.inflate(LayoutIds.article_mpu_advert_container, parent, false)
        AdSubscriptionViewHolder(
          adItemView,
          true,
          flavorConfig.isPayFlavor()
        )
      }

      9 -> {
        val innerContainer =
          inflater.inflate(LayoutIds.article_progress_loader, parent, false)
        PlaceholderHolder(innerContainer)
      }

      10 -> {
        val root = inflater.inflate(LayoutIds.taboola_feed_title, parent, false)
        SubscriptionHolder(
          root,
          flavorConfig.isPayFlavor()
        )
      }

      // Cast to ViewGroup because onViewRecycled removes this container's children when a Taboola
      // holder is recycled.
      11 -> {
        val root =
          inflater.inflate(LayoutIds.taboola_feed_item, parent, false) as ViewGroup
        TaboolaHolder(
          itemContainer = root,
          taboolaController = taboolaController,
          domainChecker = domainChecker
        )
      }

      12 -> {
        val binding = ArticleWebViewBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        WebViewContentHolder(binding, networkChecker)
      }

      13 -> {
        val commentCountView = CommentCountContentTypeView(context)
        CommentCountViewHolder(
          commentCountView,
          contentHelper.isWebContentEnabled(configRepository, articleUi),
          entryPoint,
          lifecycleScope
        )
      }

      14 -> {
        ImageCreditViewHolder.Factory.create(context)
      }

      15 -> {
        SpacerContentHolder.Factory.create(context)
      }

      16 -> {
        ExtraSpacingHolder.Factory.create(context)
      }

      18 -> FactboxViewHolder(
        inflater.inflate(LayoutIds.article_content_factbox, parent, false),
        entryPoint
      )

      // Does not inflate anything new; it wraps the container inflated and bound in init.
      19 -> AdViewHolder(teadsContainer)

      20 -> VideoCoverViewHolder(
        ArticleContentCoverView(context).apply {
          inject(entryPoint.viewInjector(), this)
        },
        entryPoint
      )

      21 -> OverFlowingContentHolder(
        OverflowingContentView(context).apply {
          inject(entryPoint.viewInjector(), this)
          // Views created in code have no layout params, so these set full width and content
          // height for the row.
          layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
          )
        }
      )

      22 -> MoreTagsHolder(
        MoreTagsView(context)
      )

      24 -> ActionBarContentHolder(
        inflater.inflate(LayoutIds.article_content_actionbar, parent, false),
        commentsEnabled = contentHelper.isWebContentEnabled(configRepository, articleUi),
        commentsRepository = entryPoint.commentsRepository(),
        isNotLiveArticle = !articleUi.isLive,
        subscriptionEnabled = flavorConfig.isPayFlavor(),
        hasTextToSpeech = configRepository.isEnabled(ThemeConfig.TEXT_TO_SPEECH),
        lifecycleScope = lifecycleScope
      )

      25 -> PaywallContentHolder(
        inflater.inflate(
          LayoutIds.view_paywall_content_type,
          parent,
          false
        ),
        paywallRepository,
        lifecycleScope
      )

      26 -> BottomActionBarViewHolder(
        inflater.inflate(
          LayoutIds.article_content_bottom_actionbar,
          parent,
          false
        )
      )

      // Inflated without a parent. The lambda receives (id, url, referrer) and passes them to
      // emitEmbedClick reordered as (url, id, referrer).
      27 -> RecommendedArticlesContentHolder(
        RecommendedArticlesBinding.inflate(inflater),
        { id, url, referrer -> emitEmbedClick(this, url, id, referrer) }
      )

      // Requires a primary tag or at least one tag on the article; with neither, first() throws
      // NoSuchElementException while the holder is created.
      28 -> PrimaryTagPlacementHolder(
        itemView = inflater.inflate(
          LayoutIds.article_primary_tag_placement_content,
          parent,
          false
        ),
        theme = flavorConfig.flavor(),
        tag = articleUi.primaryTag ?: articleUi.tags.first(),
        lifecycleScope = lifecycleScope,
        topicRepository = entryPoint.topicRepository(),
        loginRepository = entryPoint.loginRepository(),
        onClick = { emitPrimaryTagTap(this) }
      )

      // The WhatsApp placement reuses FactboxActionViewHolder: a button tap emits WhatsAppTap and
      // a description tap emits WhatsAppDismiss.
      29 -> FactboxActionViewHolder(
        itemView = inflater.inflate(
          LayoutIds.article_whatsapp_placement_content,
          parent,
          false
        ),
        theme = flavorConfig.flavor(),
        onButtonClick = { emitWhatsAppTap(this) },
        onDescriptionClick = { emitWhatsAppDismiss(this) }
      )

      else -> createFallbackHolder(parent, viewType)
    }
  }

  /**
   * super runs first, then the holder gets its own attach hook; detach follows the same order.
   */
  override fun onViewAttachedToWindow(holder: ArticleContentViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.onAttach()
  }

  override fun onViewDetachedFromWindow(holder: ArticleContentViewHolder) {
    super.onViewDetachedFromWindow(holder)
    holder.onDetach()
  }

  /**
   * Taboola rows have their item container emptied so that a recycled holder starts with no
   * children from the previous feed item.
   */
  override fun onViewRecycled(holder: ArticleContentViewHolder) {
    holder.onRecycle()
    if (holder is TaboolaHolder) {
      holder.itemContainer.removeAllViews()
    }
  }

  /**
   * Empties the existing collection but keeps it, unlike clear(), which drops it. Neither method
   * nor resetCollection calls any notify method.
   */
  fun clearContentCollection() {
    contentCollection?.clear()
  }

  /**
   * Forwards the list and the three display flags to the collection, which decides where locked,
   * primary-tag and WhatsApp rows go.
   */
  fun setContents(contentList: List<Content>, isArticleLocked: Boolean, displayPrimaryTagPlacement: Boolean, displayWhatsAppPlacement: Boolean) {
    contentCollection?.setContents(
      contentList,
      isArticleLocked,
      displayPrimaryTagPlacement,
      displayWhatsAppPlacement
    )
  }

  fun resetCollection() {
    contentCollection?.reset()
  }

  fun clear() {
    contentCollection = null
  }

  /**
   * A null collection yields 0 rows.
   */
  override fun getItemCount(): Int = contentCollection?.count() ?: 0

  /**
   * Equal content ids, or ids whose String hash codes collide, produce equal item ids.
   */
  override fun getItemId(position: Int): Long =
    contentCollection!![position].id.hashCode().toLong()

  /**
   * Two-stage lookup: the adapter row kinds are tried first, then domain kinds. For example, a
   * ParagraphContent gets -1 from contentViewType and then 2 here, and a VideoContent with a JW
   * subtype gets 20. LockedContent maps to 25 in both stages.
   */
  override fun getItemViewType(position: Int) = contentViewType(position)
    .takeUnless { it == -1 }
    ?: when (val content = contentCollection!![position]) {
      is ParagraphContent -> 2
      is ImageContent -> 4
      is GalleryContent -> 5
      is VideoContent -> videoViewType(content.videoSubType)
      is Tweet -> 7
      is InstagramContent, is EmbeddedContent, is LiveEventContent -> 6
      is FactboxContent -> 18
      is LockedContent -> 25
      else -> reportUnknownType("Unknown content type: $content")
    }

  /**
   * A null collection passes the emptiness check but is skipped by the also block below.
   */
  public fun maybeInsertTaboolaFeed() {
    if (contentCollection?.isEmpty() == true) return

    // The item count is captured before insertion, so start - 1 is the old last position. With 10
    // rows, the new row is reported at position 9, ahead of the row that was last.
    val start = itemCount

    var isInserted = false
    contentCollection?.also { contents ->

      if (subscriptionRepository.isSubscribed() && flavorConfig.isPayFlavor()) return
      isInserted = insertTaboolaFeed(contents)
    }
    if (isInserted) {
      notifyItemRangeInserted(start - 1, 1)
    }
  }

  /**
   * Follows the same steps as maybeInsertTaboolaFeed but without the subscription check, and
   * reports the new row at the old last position.
   */
  public fun maybeInsertWhatsAppPlacement()  {
    if (contentCollection?.isEmpty() == true) return

    val start = itemCount

    var isInserted = false
    contentCollection?.also { contents ->
      isInserted = insertWhatsAppPlacement(contents)
    }
    if (isInserted) {
      notifyItemRangeInserted(start - 1, 1)
    }
  }

  private fun insertTaboolaFeed(
    contents: ContentCollection,
  ): Boolean {
    // Creates the feed item with 0 as its argument. The collection decides whether it is actually
    // inserted and reports that through the returned Boolean.
    val item = TaboolaFeedItemContent(0)
    return contents.insertTaboolaFeedItem(item)
  }

  private fun insertWhatsAppPlacement(
    contents: ContentCollection,
  ): Boolean {
    val item = WhatsAppPlacementContent()
    return contents.insertWhatsAppItem(item)
  }

  /**
   * These accessors return null, or 0 for the count, when the collection is null.
   */
  fun getFirstContent() = contentCollection?.firstContent()

  fun getLastContent() = contentCollection?.lastContent()

  fun getMiddleContent() = contentCollection?.middleContent()

  fun getContentCount() = contentCollection?.contentCount() ?: 0

  /**
   * Returns the collection's gap index only while the first slot has no content and the user is
   * not subscribed; otherwise it returns -1. Unlike the Taboola check, pay flavor is not
   * considered here. The last and middle variants below follow the same rule.
   */
  fun getFirstGapIndex(): Int {

    // keep while there is no item and user is not pay user
    return if (contentCollection != null &&
      contentCollection!!.firstContent() == null &&
      subscriptionRepository.isSubscribed().not()
    ) {
      contentCollection!!.firstGapIndex()
    } else {
      -1
    }
  }

  fun getLastGapIndex(): Int {

    // keep while there is no item and user is not pay user
    return if (contentCollection != null &&
      contentCollection!!.lastContent() == null &&
      subscriptionRepository.isSubscribed().not()
    ) {
      contentCollection!!.lastGapIndex()
    } else {
      -1
    }
  }

  fun getMiddleGapIndex(): Int {

    // keep while there is no item and user is not pay user
    return if (contentCollection != null &&
      contentCollection!!.middleContent() == null &&
      subscriptionRepository.isSubscribed().not()
    ) {
      contentCollection!!.middleGapIndex()
    } else {
      -1
    }
  }

  /**
   * Stateless helpers. A single instance in the companion serves every adapter.
   */
  private class ContentHelper {

    /**
     * Builds a centred LinearLayout with full width, content height and the same margin dimension
     * on all four sides. It is used for embed, tweet and fallback rows.
     */
    fun makeContentLayout(parent: ViewGroup): LinearLayout {
      val layout = LinearLayout(parent.context)
      val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      )
      val margin = parent.context.resources.getDimensionPixelSize(DimenIds.article_content_web_view_margin)
      layoutParams.leftMargin = margin
      layoutParams.rightMargin = margin
      layoutParams.topMargin = margin
      layoutParams.bottomMargin = margin
      layout.gravity = Gravity.CENTER
      layout.layoutParams = layoutParams
      return layout
    }

    /**
     * Both the session-wide setting and the per-article flag must be true.
     */
    fun isWebContentEnabled(
      configRepository: UserSession,
      articleUi: ArticleUi,
    ): Boolean {
      return configRepository.isWebContentEnabled() && articleUi.isWebContentEnabled
    }

    /**
     * Matching is delegated to VideoType. videoViewType checks YouTube before JW, so a subtype
     * matching both would get type 3.
     */
    fun isJwVideo(videoType: String?): Boolean {
      return VideoType.JW_VIDEO.matches(videoType)
    }

    fun isYoutubeVideo(videoType: String?): Boolean {
      return VideoType.YOUTUBE_VIDEO.matches(videoType)
    }
  }

  /**
   * The emit helpers take the adapter explicitly because companion functions have no instance.
   * Each pushes one ArticleEvent onto that adapter's clicks subject.
   */
  companion object {

    /**
     * Shared by all adapters; safe to share only while ContentHelper holds no state.
     */
    private val contentHelper = ContentHelper()

    /**
     * Parameter order here is (url, id, referrer), which is the order ArticleEvent.EmbedClick
     * receives.
     */
    private fun emitEmbedClick(adapter: ArticleContentAdapter, url: String, id: String, referrer: String) {
      adapter.clicks.onNext(ArticleEvent.EmbedClick(url, id, referrer))
    }

    private fun emitPrimaryTagTap(adapter: ArticleContentAdapter) {
      adapter.clicks.onNext(ArticleEvent.PrimaryTagTap)
    }

    private fun emitWhatsAppTap(adapter: ArticleContentAdapter) {
      adapter.clicks.onNext(ArticleEvent.WhatsAppTap)
    }

    private fun emitWhatsAppDismiss(adapter: ArticleContentAdapter) {
      adapter.clicks.onNext(ArticleEvent.WhatsAppDismiss)
    }
  }
}
