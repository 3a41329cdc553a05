/*
 * Turns the article JSON in the Intent into an ArticleContentAdapter and shows it in a
 * RecyclerView built in code. The adapter gets the application's shared repositories and new
 * per-screen controllers. Contents are loaded in a lifecycleScope coroutine, and the adapter is
 * attached to the list only after setContents returns. When the list is scrolled to its end, the
 * adapter is asked to add the Taboola feed and WhatsApp rows.
 */
package app.article

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdCacheProvider
import app.NewsApplication
import app.article.adapter.AdapterContentCache
import app.article.adapter.ArticleContentAdapter
import article.R
import domaincheck.DomainChecker
import event.ArticleEvent
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch
import network.NetworkChecker
import taboola.TaboolaController
import teads.TeadsController

/**
 * Shows the article of its Intent, whose EXTRA_ARTICLE holds an article file's JSON. Whether the
 * article is locked is the paywall's answer. Every click event is written to the log.
 */
class ArticleActivity : AppCompatActivity() {

    /**
     * A PublishSubject only delivers events sent after a subscriber joins, so the log subscription
     * is made before the adapter is built.
     */
    val clicks: PublishSubject<ArticleEvent> = PublishSubject.create()
    /**
     * Set in onCreate before the scroll listener can read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ArticleContentAdapter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as NewsApplication
        // A missing extra falls back to an empty JSON object, so parsing still gets an object.
        val file = ArticleJson(intent.getStringExtra(EXTRA_ARTICLE) ?: "{}")
        val article = file.article
        clicks.subscribe { Log.i(TAG, it.toString()) }

        adapter = ArticleContentAdapter(
            this,
            app.userSession,
            app.flavorConfig,
            article,
            TeadsController(),
            clicks,
            AdapterContentCache(AdCacheProvider(this)),
            lifecycleScope,
            app.subscriptionRepository,
            NetworkChecker(this),
            app.paywallRepository,
            TaboolaController(this),
            DomainChecker(this)
        )
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ArticleActivity)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on every scroll step. The check below is true again each time the bottom is
                // reached, so both insert calls can repeat; whether a repeat adds a row is up to
                // the adapter.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The list may not change inside a scroll callback: the rows go in on the next frame.
                    if (recyclerView.adapter != null && !recyclerView.canScrollVertically(1)) {
                        recyclerView.post {
                            this@ArticleActivity.adapter.maybeInsertTaboolaFeed()
                            this@ArticleActivity.adapter.maybeInsertWhatsAppPlacement()
                        }
                    }
                }
            })
        }
        setContentView(list)

        // setPaywallType comes first, so isPaywallShown answers for this article's paywall type.
        lifecycleScope.launch {
            app.paywallRepository.setPaywallType(article.paywallType)
            // The primary tag row is wanted when the article has a primary tag or any tag at all.
            // For example, a null primaryTag with tags ["a"] still gives true.
            adapter.setContents(
                file.contents,
                app.paywallRepository.isPaywallShown(article.paywallType),
                displayPrimaryTagPlacement = article.primaryTag != null || article.tags.isNotEmpty(),
                displayWhatsAppPlacement = resources.getBoolean(R.bool.whatsapp_placement_enabled)
            )
            // The adapter is attached only now, so the adapter != null check in the scroll
            // listener skips scrolls until contents exist.
            list.adapter = adapter
        }
    }

    companion object {
        /**
         * Callers must put the article JSON under this key.
         */
        const val EXTRA_ARTICLE = "article"
        const val TAG = "ArticleEvent"
    }
}
