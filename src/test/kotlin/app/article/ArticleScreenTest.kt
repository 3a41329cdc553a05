/*
 * Robolectric tests that drive the article activity end to end. Each test builds an article JSON
 * and starts the activity with it, then scrolls the RecyclerView row by row. It compares each
 * row's holder name and visible texts, the click events emitted, the URLs loaded and the adapter's
 * indexes against fixed lists. The helpers share the current activity, the collected events and an
 * optional local comments server. start must run before any row helper, and each start clears the
 * events. The main looper is idled after every scroll and click, so posted work has landed before
 * an assertion runs.
 */
package app.article

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.*
import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.NewsApplication
import app.article.adapter.AdapterContentCache
import app.topics.LocalTopicRepository
import article.R
import article.holder.*
import collection.ContentCollection
import com.google.gson.Gson
import com.jaltevio.article.fragment.adapter.content.*
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.Tag
import com.jaltevio.domain.model.content.*
import com.jaltevio.domain.util.SubscriptionTrigger.AD_FREE
import comments.CommentsServer
import event.ArticleEvent
import event.ArticleEvent.*
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import login.LoginRepository
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * A fixed 360x640dp xhdpi screen keeps scrolling and the set of rows on screen the same on every
 * run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ArticleScreenTest {

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    private val url = "https://n.example/a1"
    private lateinit var activity: ArticleActivity
    /**
     * The activity's single content child is read as the article list.
     */
    private val list get() = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
    private val count get() = activity.adapter.itemCount
    private var server: CommentsServer? = null
    /**
     * Captured before any test changes it, so network(true) can restore this same connected info.
     */
    private val connected = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
    /**
     * Filled by the subscription that start makes to the activity's clicks.
     */
    private val events = mutableListOf<ArticleEvent>()

    /** The events but the WhatsApp row's recycling, which scrolling brings. */
    private val taps get() = events - WhatsAppPlacementRecycled
    /**
     * The event that every share button in these rows is expected to emit.
     */
    private val share = ShareClick("Share article", "article")
    /**
     * Expected screen() entries for the Taboola and WhatsApp rows, which the adapter adds on its
     * own.
     */
    private val taboola = "Taboola[Taboola: n.example]"
    private val whatsApp = "FactboxAction[Not now, Join us on WhatsApp]"

    @After
    fun stop() {
        // Only tests that called comments() have a server to stop.
        server?.stop()
    }

    /**
     * One content map, holding its type plus the given fields, which Gson serialises in start.
     */
    private fun c(type: String, vararg fields: Pair<String, Any>) = mapOf("type" to type, *fields)

    /**
     * A paragraph whose text defaults to its id, so p("p1") shows p1.
     */
    private fun p(id: String, text: String = id) = c("ParagraphContent", "id" to id, "text" to text)

    /** The article screen as the start opens it, on an article file with these contents. */
    private fun start(vararg contents: Map<String, Any>, article: Map<String, Any> = emptyMap()) {
        // The base fields (id a1, the url, title T) are merged with the given ones, and the
        // right-hand map wins, so article can override any of them.
        val json = Gson().toJson(mapOf("article" to mapOf("id" to "a1", "url" to url, "title" to "T") + article, "contents" to contents))
        val intent = Intent(app, ArticleActivity::class.java).putExtra(ArticleActivity.EXTRA_ARTICLE, json)
        // setup() takes the activity through create, start, resume and visible before the test
        // reads it.
        activity = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        // Cleared so that each start compares only the events that follow it.
        events.clear()
        activity.clicks.subscribe { events += it }
        idle()
    }

    /** The comments server, as the app's setting, with two visible comments on article a1. */
    private fun comments() {
        val data = File.createTempFile("comments", ".json").apply { deleteOnExit() }
        // Three comments on a1, one of them with visible false, so the count the app should show
        // is 2.
        data.writeText("""{"containers":[{"id":"a1","comments":[{"text":"a"},{"text":"b"},{"visible":false}]}]}""")
        server = CommentsServer(data, 0).start()
        // commit writes synchronously, so the activity started next already sees the server's base
        // URL.
        app.settings.edit().putString(NewsApplication.KEY_COMMENTS_BASE_URL, server!!.baseUrl).commit()
    }

    /**
     * Off sets the active network to null; on restores the info captured at construction.
     */
    private fun network(on: Boolean) = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(connected.takeIf { on })

    /**
     * Runs every task due now on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), for work that finishes off the main thread,
     * such as the comments request. It returns quietly if done never holds, and the next assertion
     * then reports it.
     */
    private fun settle(done: () -> Boolean) {
        repeat(500) { if (done()) return; idle(); Thread.sleep(10) }
    }

    /**
     * findViewHolderForAdapterPosition only returns laid-out rows, so the row is scrolled on
     * screen and idled first.
     */
    private fun row(position: Int): BaseContentViewHolder {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position) as BaseContentViewHolder
    }

    /** The n-th row held by a T, scrolled on screen. */
    private inline fun <reified T : BaseContentViewHolder> rowOf(n: Int = 0): T =
        (0 until count).asSequence().map(::row).filterIsInstance<T>().drop(n).first()

    /** Each row, once the list has been to its end: its holder's short name and the texts it shows. */
    private fun screen() = row(count - 1).let { idle(); (0 until count) }
        .map { row(it).run { javaClass.simpleName.replace(Regex("(Content)?(View)?Holder"), "") + texts(itemView) } }

    /**
     * Collects visible, non-blank TextView texts depth first in child order; a hidden view or a
     * view with a hidden ancestor adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Only blank texts are dropped, so "Teads: " with an empty reference still counts.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Idles after the click so that work posted by listeners has run.
     */
    private fun View.click() = performClick().also { idle() }

    private fun <T : View> RecyclerView.ViewHolder.find(id: Int) = itemView.findViewById<T>(id)

    /**
     * Defaults to the row's first child, for rows that wrap a single view.
     */
    private fun RecyclerView.ViewHolder.child(index: Int = 0) = (itemView as ViewGroup).getChildAt(index)

    /**
     * single() throws unless the text holds exactly one URLSpan.
     */
    private fun TextView.span() = (text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java).single() }

    /** The linked words and where they lead. */
    private fun TextView.link() = span().let { (text as Spanned).run { "${subSequence(getSpanStart(it), getSpanEnd(it))} -> ${it.url}" } }

    private fun opened() = shadowOf(app).nextStartedActivity.let { "${it.action} ${it.dataString}" }

    /**
     * First, middle and last gap indexes from the adapter; the tests read -1 as no gap.
     */
    private fun gaps() = activity.adapter.run { listOf(getFirstGapIndex(), getMiddleGapIndex(), getLastGapIndex()) }

    @Test
    fun bodyRows() {
        // One of each body content type; the article's tags feed both the MoreTags row and the
        // primary tag row.
        start(
            c("LeadContent", "caption" to "Cap"), p("p", "Go <a href=\"https://x.example/l\">there</a>"),
            c("ImageContent", "id" to "i", "imageUrl" to "https://img/i", "caption" to "Img"), c("GalleryContent", "id" to "g", "caption" to "Gal"),
            c("VideoContent", "id" to "y", "videoSubType" to "youtube", "caption" to "Yt"),
            c("VideoContent", "id" to "j", "videoSubType" to "jwplayer", "caption" to "Jw"), c("VideoContent", "id" to "v", "videoSubType" to "vimeo"),
            c("ImageCreditContent", "credit" to "Ann"), c("LastParagraphSpacingContent"), c("LoadingContent"), c("OverFlowingContent"),
            c("MoreTagsContent"), c("BottomSpacingContent"), article = mapOf("tags" to listOf(Tag("Port", "u")))
        )
        // The adapter adds rows that are not in the JSON: a Teads Ad after the image, plus
        // PrimaryTagPlacement, Taboola and WhatsApp before the last spacer. The vimeo video, a
        // subtype with no match, shows as NoOp.
        assertEquals(
            listOf(
                "Lead[Cap, T]", "Paragraph[Go there]", "Share[Img]", "Ad[Teads: , Go ad-free]", "Cover[Gal]", "VideoCover[Yt]", "VideoCover[Jw]",
                "NoOp[]", "ImageCredit[Image: Ann]", "Spacer[]", "Placeholder[]", "OverFlowing[]", "MoreTags[#Port]",
                "PrimaryTagPlacement[Follow Port, Get the latest stories on this topic, Add]", taboola, whatsApp, "Spacer[]"
            ), screen()
        )
        // The paragraph row is itself the TextView, and its HTML anchor becomes a single URLSpan.
        val paragraph = rowOf<ParagraphHolder>().itemView as TextView
        assertTrue(paragraph.movementMethod is LinkMovementMethod)
        assertEquals("there -> https://x.example/l", paragraph.link())
        // Invoking the span starts a VIEW intent for its URL.
        paragraph.span().onClick(paragraph)
        assertEquals("android.intent.action.VIEW https://x.example/l", opened())
        // The image row's first child holds the image at index 0 and the share button at index 1,
        // matching the order of the taps below.
        val cover = rowOf<ShareViewHolder>().child() as ViewGroup
        assertTrue(cover.getChildAt(1).isShown)
        cover.getChildAt(1).click()
        cover.getChildAt(0).click()
        rowOf<CoverViewHolder>().itemView.click()
        rowOf<MoreTagsHolder>().child().click()
        // The order follows the clicks: the share button, the image, the gallery cover, then the
        // tag.
        assertEquals(
            listOf(share, ImageClick(ImageContent("i", "https://img/i", "Img")), OnCoverClick(GalleryContent("g", caption = "Gal")), TagClick(Tag("Port", "u"))),
            taps
        )
        // The NoOp row for the vimeo video has no children at all.
        assertEquals(0, (rowOf<NoOpContentHolder>().itemView as ViewGroup).childCount)
        assertTrue(rowOf<PlaceholderHolder>().child() is ProgressBar)
        // Both spacers, LastParagraphSpacing and BottomSpacing, are 64 px high, which is 32 dp at
        // xhdpi's 2x density.
        assertEquals(listOf(64, 64), (0..1).map { rowOf<SpacerContentHolder>(it).itemView.layoutParams.height })

        // With isAltLeadMedia set, the lead row shows the title before the caption, the reverse of
        // Lead[Cap, T] above.
        start(c("LeadContent", "caption" to "Cap"), article = mapOf("isAltLeadMedia" to true))
        assertEquals(listOf("T", "Cap"), texts(row(0).itemView))
        // An anonymous Content type that no holder knows renders as NoOp.
        activity.adapter.setContents(listOf(object : Content { override val id = "x" }), false, false, false)
        activity.adapter.notifyDataSetChanged()
        assertEquals("NoOp[]", screen()[0])
    }

    @Test
    fun tweets() {
        // Tweet 12 carries a body and shows its text; tweet 13 has no body and shows the
        // unavailable message.
        val tweets = arrayOf(c("Tweet", "id" to "12", "text" to "Hi", "body" to "<p>Hi</p>"), c("Tweet", "id" to "13", "text" to "Gone"))
        start(*tweets)
        assertEquals(listOf("Hi", "This tweet is not available"), (0..1).flatMap { texts(row(it).itemView) })
        // Offline, the tweet without a body shows the no-network message instead, while the one
        // with a body still shows.
        network(false)
        start(*tweets)
        assertEquals(listOf("Hi", "No network: the tweet can't be loaded"), (0..1).flatMap { texts(row(it).itemView) })
    }

    @Test
    fun embeds() {
        start(
            c("InstagramContent", "id" to "ig", "postId" to "P1", "url" to "https://ig.example/p/P1"),
            c("EmbeddedContent", "id" to "e", "url" to "https://maps.example/e"), c("LiveEventContent", "id" to "l", "url" to "https://live.example/l")
        )
        // The Instagram row is a link text that goes to the post URL, not a web view.
        assertEquals("Instagram post P1 -> https://ig.example/p/P1", (row(0).child() as TextView).link())
        // The embedded and live-event rows each load their url into a WebView.
        assertEquals(listOf("https://maps.example/e", "https://live.example/l"), (1..2).map { shadowOf(row(it).child() as WebView).lastLoadedUrl })
        val embed = row(1).child()
        activity.adapter.notifyItemChanged(1)
        idle()
        // A change notification on the row keeps the same WebView instance.
        assertSame(embed, row(1).child())
    }

    @Test
    fun factbox() {
        start(
            c(
                "FactboxContent", "id" to "f", "title" to "Facts", "body" to "So <a href=\"https://h.example\">more</a>", "sponsored" to "true",
                "label" to "AFFILIATE", "description" to "Tours", "url" to "https://tours.example", "hasAffiliateLinks" to true,
                "imageUrl" to "https://img/f", "caption" to "Light"
            ),
            c("FactboxContent", "id" to "g", "title" to "Plain", "sponsored" to "true", "description" to "Tours", "hasAffiliateLinks" to true)
        )
        val box = row(0)
        // Texts appear in order: caption, title, the AFFILIATE label combined with the
        // description, the body, then the affiliate notice because hasAffiliateLinks is true.
        assertEquals(
            listOf("Light", "Facts", "Affiliate Tours", "So more", "We may earn a commission from links in this box. Tap here to learn more."),
            texts(box.itemView)
        )
        // The sponsorship, body and affiliate notice each carry exactly one link.
        assertEquals(
            listOf("Tours -> https://tours.example", "more -> https://h.example", "Tap here -> https://example.com/affiliate-links"),
            listOf(R.id.article_content_factbox_sponsorship, R.id.article_content_factbox_body, R.id.article_content_factbox_affiliate)
                .map { box.find<TextView>(it).link() }
        )
        // The cover's image carries the image URL as its content description, and its second child
        // is shown.
        val cover = box.find<ViewGroup>(R.id.articleContentCover).getChildAt(0) as ViewGroup
        assertEquals("https://img/f", cover.getChildAt(0).contentDescription)
        assertTrue(cover.getChildAt(1).isShown)
        // With no body, image, label or caption, the second box shows only its title; the
        // sponsored description does not appear.
        assertEquals(listOf("Plain"), texts(row(1).itemView))
    }

    @Test
    fun adverts() {
        start(
            p("p1"), p("p2"), c("ContentMpuAdvert"), p("p3"), c("ContentExtraMpuAdvert"), p("p4"), c("ContentBannerAdvert"), c("BottomSpacingContent"),
            article = mapOf("trackingReference" to "ref")
        )
        // The adapter reports a first gap at index 1 and no middle or last gap for this article.
        assertEquals(listOf(1, -1, -1), gaps())
        // adStates maps each ad name to the state word of its last log line.
        assertEquals("resume", adStates()["mpu"])
        val ad = "AdSubscription[Advertisement, Advertisement: %s, Go ad-free]"
        // The Teads row comes right after the MPU and shows the article's trackingReference; each
        // advert's label names its slot.
        assertEquals(
            listOf("Paragraph[p1]", "Paragraph[p2]", ad.format("mpu"), "Ad[Teads: ref, Go ad-free]", "Paragraph[p3]", ad.format("extra_mpu"), "Paragraph[p4]", ad.format("banner")),
            screen().take(8)
        )
        (0..2).forEach { rowOf<AdSubscriptionViewHolder>(it).find<View>(R.id.btnSubscription).click() }
        rowOf<AdViewHolder>().find<View>(R.id.btnSubscription).click()
        // The three subscription ads and the Teads row each emit SubscriptionClick with AD_FREE.
        assertEquals(List(4) { SubscriptionClick(AD_FREE) }, taps)
        activity.adapter.refreshTeadsPlacement()
        idle()
        // Refreshing the Teads placement rebinds it with the same texts.
        assertEquals(listOf("Teads: ref", "Go ad-free"), texts(rowOf<AdViewHolder>().itemView))
        // Detaching the adapter recycles every row, which moves each ad to pause.
        list.adapter = null
        idle()
        assertEquals(mapOf("mpu" to "pause", "extra_mpu" to "pause", "banner" to "pause"), adStates())
        app.subscriptionRepository.setSubscribedForTest(true)
        // Subscribing clears all three gaps, with no restart needed.
        assertEquals(listOf(-1, -1, -1), gaps())
    }

    /** Each ad's last state, from the ad stand-in's log. */
    private fun adStates() = ShadowLog.getLogsForTag("AdController").associate { it.msg.substringAfter(' ') to it.msg.substringBefore(' ') }

    @Test
    fun taboolaFeed() {
        val contents = arrayOf(p("p1"), p("p2"), p("p3"), c("TaboolaFeedTitleContent"), c("BottomSpacingContent"))
        start(*contents)
        // After p1 to p3 come the Teads row, the title row, the Taboola feed, WhatsApp and the
        // spacer.
        assertEquals(listOf("Ad[Teads: , Go ad-free]", "Subscription[Around the web, Go ad-free]", taboola, whatsApp, "Spacer[]"), screen().drop(3))
        activity.adapter.maybeInsertTaboolaFeed()
        // The list already had 8 rows (three paragraphs plus the five above), so a second insert
        // adds nothing.
        assertEquals(8, count)
        rowOf<SubscriptionHolder>().find<View>(R.id.btnSubscription).click()
        assertEquals(listOf(SubscriptionClick(AD_FREE)), taps)
        (rowOf<TaboolaHolder>().child() as ViewGroup).getChildAt(0).click()
        // The Taboola item starts a VIEW intent for its link, which carries utm_source=taboola.
        assertEquals("android.intent.action.VIEW https://n.example/?utm_source=taboola", opened())

        app.subscriptionRepository.setSubscribedForTest(true)
        start(*contents)
        // For subscribers the Teads and Taboola rows go away, but the title row stays.
        assertEquals(listOf("Subscription[Around the web, Go ad-free]", whatsApp, "Spacer[]"), screen().drop(3))
    }

    @Test
    fun actionBar() {
        comments()
        start(c("ActionBarContent"), article = mapOf("isCommentable" to true, "isWebContentEnabled" to true))
        val bar = row(0)
        // Waits for the count from the local server: 2 of its 3 comments are visible.
        settle { texts(bar.itemView)[1] == "2" }
        assertEquals(listOf("Listen", "2", "Share", "Save"), texts(bar.itemView))
        listOf(R.id.btnActionBarListen, R.id.btnActionBarComments, R.id.btnActionBarShare, R.id.btnActionBarSave).forEach { bar.find<View>(it).click() }
        // Each button emits its own event, and Share emits the shared share event.
        assertEquals(listOf(ListenClick, CommentsClick, share, SaveClick), taps)
        // Each: the bar's texts, then whether the listen button takes taps.
        for ((article, shown) in listOf(
            mapOf("playbackState" to "Requested", "isSaved" to true) to "[Loading, Off, Share, Saved] false",
            mapOf("playbackState" to "Playing") to "[Pause, Off, Share, Save] true",
            mapOf("isLive" to true) to "[Off, Share, Save] false"
        )) {
            start(c("ActionBarContent"), article = article)
            val listen = row(0).find<View>(R.id.btnActionBarListen)
            // Requested shows Loading with listen not tappable; Playing shows Pause with listen
            // tappable; a live article drops Listen.
            assertEquals(shown, "${texts(row(0).itemView)} ${listen.isClickable && listen.isShown}")
        }
    }

    @Test
    fun bottomActionBar() {
        start(c("BottomActionBarContent"))
        assertEquals(listOf("Share", "Save"), texts(row(0).itemView))
        listOf(R.id.btnBottomActionBarShare, R.id.btnBottomActionBarSave).forEach { row(0).find<View>(it).click() }
        assertEquals(listOf(share, SaveClick), taps)
        // isSaved changes the Save label to Saved.
        start(c("BottomActionBarContent"), article = mapOf("isSaved" to true))
        assertEquals(listOf("Share", "Saved"), texts(row(0).itemView))
    }

    @Test
    fun commentCountRow() {
        comments()
        start(c("CommentCountContent"), article = mapOf("isCommentable" to true, "isWebContentEnabled" to true))
        // Waits for the row to become shown before reading its text.
        settle { row(0).itemView.isShown }
        assertEquals(listOf("2 comments"), texts(row(0).itemView))
        row(0).itemView.click()
        assertEquals(listOf(CommentsClick), taps)
    }

    @Test
    fun paywall() {
        val contents = arrayOf(c("LeadContent"), p("p1"), p("p2"), c("ContentMpuAdvert"), p("p3"))
        val premium = mapOf("paywallType" to "PREMIUM")
        start(*contents, article = premium)
        // A locked premium article shows the lead and first paragraph, then the paywall row,
        // Taboola, WhatsApp and Teads; p2, p3 and the MPU are gone.
        val locked = listOf("Lead[T]", "Paragraph[p1]", "Paywall[This article is for subscribers.]", taboola, whatsApp, "Ad[Teads: , Go ad-free]")
        assertEquals(locked, screen())
        // Resetting the collection and rebinding still gives the same locked rows.
        activity.adapter.resetCollection()
        activity.adapter.notifyDataSetChanged()
        assertEquals(locked, screen())
        // Open to all when FREE, and to subscribers when PREMIUM.
        fun body() = screen().filter { it.startsWith("Para") || it.startsWith("Paywall") }
        start(*contents)
        // With no paywallType, all three paragraphs show and the paywall row does not.
        assertEquals(listOf("Paragraph[p1]", "Paragraph[p2]", "Paragraph[p3]"), body())
        app.subscriptionRepository.setSubscribedForTest(true)
        start(*contents, article = premium)
        // A subscriber sees every paragraph of the premium article.
        assertEquals(listOf("Paragraph[p1]", "Paragraph[p2]", "Paragraph[p3]"), body())
    }

    @Test
    fun webContentRow() {
        lateinit var holder: BaseContentViewHolder
        fun shown() = listOf(R.id.webView, R.id.webLoadingView, R.id.webErrorView).filter { holder.find<View>(it).isShown }
        // Offline, the row shows only its error view and loads no URL.
        network(false)
        start(c("WebContent"))
        holder = row(0)
        val web = holder.find<WebView>(R.id.webView)
        assertEquals(listOf(R.id.webErrorView), shown())
        assertEquals(null, shadowOf(web).lastLoadedUrl)
        network(true)
        holder.find<View>(R.id.btnWebErrorRefresh).click()
        // Refreshing once the network is back loads the article url.
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        start(c("WebContent"))
        holder = row(0)
        val view = holder.find<WebView>(R.id.webView)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // Online, the url loads at once and the loading view shows.
        assertEquals(listOf(R.id.webLoadingView), shown())
        // Advancing the clock 20 s with no page start ends in the error view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(listOf(R.id.webErrorView), shown())
        val client = shadowOf(view).webViewClient
        client.onPageStarted(view, url, null)
        // Once the page starts, the pending timeout is removed, so the same 20 s wait leaves the
        // web view shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertEquals(listOf(R.id.webView), shown())
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(this@ArticleScreenTest.url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onReceivedError(view, request, object : WebResourceError() {
            override fun getErrorCode() = ERROR_HOST_LOOKUP
            override fun getDescription() = "no host"
        })
        // An error on the main frame switches the row to the error view.
        assertEquals(listOf(R.id.webErrorView), shown())
    }

    @Test
    fun recommendedArticles() {
        val articles = listOf(mapOf("id" to "r1", "relativePath" to "/one", "title" to "One"), mapOf("id" to "r2", "relativePath" to "/two", "title" to "Two"))
        // Twenty paragraphs after the row make the list long enough to scroll the row away.
        start(p("p0"), c("RecommendedArticlesContent", "articles" to articles), *Array(20) { p("p$it") })
        assertEquals(listOf("Recommended for you", "One", "Two"), texts(row(1).itemView))
        // Scrolled just off screen and back, the row comes from the list's cache without a new bind.
        val bottom = row(1).itemView.bottom
        // Scrolling by the row's bottom edge moves it just above the top of the list.
        list.scrollBy(0, bottom)
        idle()
        list.scrollBy(0, -bottom)
        idle()
        assertEquals(listOf("Recommended for you", "One", "Two"), texts(row(1).itemView))
        row(1).find<ViewGroup>(R.id.articlesContainer).getChildAt(1).click()
        // The second article emits an embed click with its path, its id and the feliz source.
        assertEquals(listOf(EmbedClick("/two", "r2", "feliz")), taps)
    }

    @Test
    fun primaryTagPlacement() {
        val tag = Tag("Port", "https://n.example/topic/port")
        runBlocking { app.topicRepository().followTag(tag) }
        start(p("p1"), c("BottomSpacingContent"), article = mapOf("primaryTag" to tag, "tags" to listOf(Tag("Other", "o"))))
        val placement = rowOf<PrimaryTagPlacementHolder>()
        // Even with the tag followed in the app's repository, the row offers Add.
        assertEquals(listOf("Follow Port", "Get the latest stories on this topic", "Add"), texts(placement.itemView))
        placement.find<View>(R.id.btnAction).click()
        assertEquals(listOf(PrimaryTagTap), taps)
        placement.find<TextView>(R.id.lblTitle).text = ""
        // The title is blanked and then refreshed, so the row is bound again and shows Follow
        // Port.
        activity.adapter.refreshPrimaryTagPlacement()
        idle()
        assertEquals("Follow Port", texts(rowOf<PrimaryTagPlacementHolder>().itemView)[0])

        start(p("p1"), article = mapOf("tags" to listOf(Tag("Other", "o"))))
        // With no primaryTag, the placement uses the article's first tag, Other.
        assertEquals("Follow Other", texts(rowOf<PrimaryTagPlacementHolder>().itemView)[0])
        // Logged in and following the tag.
        val followed = LocalTopicRepository().apply { runBlocking { followTag(tag) } }
        val loggedIn = object : LoginRepository { override fun isLoggedIn() = true }
        val view = LayoutInflater.from(activity).inflate(R.layout.article_primary_tag_placement_content, list, false)
        // The holder is built by hand so it can take its own topic and login repositories; the
        // follow state it reads shows after idle.
        PrimaryTagPlacementHolder(view, app.flavorConfig.flavor(), tag, activity.lifecycleScope, followed, loggedIn) {}
            .bindWith(activity.clicks, AdapterContentCache(), ArticleUi(), PrimaryTagPlacementContent())
        idle()
        assertEquals("Added", view.findViewById<TextView>(R.id.btnAction).text)
    }

    @Test
    fun whatsAppPlacement() {
        start(p("p1"), p("p2"), p("p3"), c("BottomSpacingContent"))
        assertEquals(listOf(taboola, whatsApp, "Spacer[]"), screen().drop(4))
        activity.adapter.maybeInsertWhatsAppPlacement()
        // The list already holds 7 rows (p1 to p3, Teads, Taboola, WhatsApp, spacer), so a second
        // insert adds nothing.
        assertEquals(7, count)
        val placement = rowOf<FactboxActionViewHolder>()
        placement.find<View>(R.id.btnAction).click()
        placement.find<View>(R.id.lblDescription).click()
        list.adapter = null
        idle()
        // Reads events rather than taps, because detaching the adapter recycles the row and
        // WhatsAppPlacementRecycled comes last.
        assertEquals(listOf(WhatsAppTap, WhatsAppDismiss, WhatsAppPlacementRecycled), events)
    }

    @Test
    fun adapterState() {
        start(p("p1"), p("p2"), p("p3"), c("BottomSpacingContent"))
        val adapter = activity.adapter
        fun ids() = (0 until count).map(adapter::getItemId)
        // Expected ids are the hash codes of the content ids, so ids("p1") is "p1".hashCode().
        fun ids(vararg of: String) = of.map { it.hashCode().toLong() }
        // The rows the adapter adds have fixed ids, such as teads, taboola_item_0 and
        // bottom_spacing.
        assertEquals(ids("p1", "p2", "p3", "teads", "taboola_item_0", "whatsapp_placement", "bottom_spacing"), ids())
        adapter.resetCollection()
        // resetCollection drops the Taboola and WhatsApp rows but keeps Teads.
        assertEquals(ids("p1", "p2", "p3", "teads", "bottom_spacing"), ids())
        adapter.clearContentCollection()
        assertEquals(0, count)
        adapter.setContents(listOf(ParagraphContent("x"), LoadingContent()), false, true, false)
        // With these flags, x and loading are followed by a primary tag placement and then Teads.
        assertEquals(ids("x", "loading", "primary_tag_placement", "teads"), ids())
        adapter.clear()
        adapter.maybeInsertTaboolaFeed()
        // After clear, the feed has nowhere to go: the count stays 0 and every gap is -1.
        assertEquals(listOf(0, -1, -1, -1), listOf(count) + gaps())
    }

    @Test
    fun contentCollectionRules() {
        val (p, q, mpu, end) = listOf(ParagraphContent("p"), ParagraphContent("q"), ContentMpuAdvert(), BottomSpacingContent())
        val feed = TaboolaFeedItemContent()
        fun ContentCollection.rows() = (0 until count()).map(::get)
        // Adverts stay for subscribers of the free flavour; no Teads row without a placement.
        ContentCollection(null, false, true).run {
            setContents(listOf(p, mpu, q, end), false, false, false)
            // WhatsApp is refused here; the Taboola feed goes in once, before the end spacer, and
            // a second insert is refused.
            assertFalse(insertWhatsAppItem(WhatsAppPlacementContent()))
            assertTrue(insertTaboolaFeedItem(feed))
            assertFalse(insertTaboolaFeedItem(feed))
            assertEquals(listOf(p, mpu, q, feed, end), rows())
            // The Teads index is null. The first gap is 1, at the MPU, and the middle and last
            // gaps are 3, at the feed. firstContent() gives the MPU rather than the first
            // paragraph.
            assertEquals(listOf(null, 1, 3, 3, mpu), listOf(getTeadsIndex(), firstGapIndex(), middleGapIndex(), lastGapIndex(), firstContent()))
            clear()
            assertFalse(insertTaboolaFeedItem(feed))
        }
        // Pay subscribers: no adverts, no Teads row; a locked article ends at its first paragraph.
        ContentCollection(9, true, true).run {
            setContents(listOf(LeadContent(), mpu, p, q), true, true, true)
            // Expected rows: LeadContent, p, then PrimaryTagPlacementContent and LockedContent; q
            // and the MPU are gone.
            assertEquals(listOf(LeadContent(), p, PrimaryTagPlacementContent(), LockedContent()), rows())
        }
    }
}
