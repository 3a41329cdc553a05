/*
 * Loads an article URL into an ArticleWebView and switches between three mutually exclusive views:
 * loading, error and the page. bind starts a load guarded by a network check and a timeout. The
 * listener callbacks then show the page when it starts, or the error on failure or timeout. Once a
 * page has started, later binds are ignored. retry, which is also wired to the error view's
 * refresh button, reloads the last bound article.
 */
package article.holder

import android.text.TextUtils
import android.view.View
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import network.NetworkChecker
import java.util.concurrent.TimeUnit
import web.ArticleWebView
import databinding.ArticleWebViewBinding

class WebViewContentHolder(private val binding: ArticleWebViewBinding,
                           private val networkChecker: NetworkChecker) : BaseContentViewHolder(binding.root), ArticleWebView.WebViewListener {

    /**
     * Set on the first page start and never cleared, which turns every later bind into a no-op.
     */
    private var isPageStarted = false
    private var article : ArticleUi? = null

    init {
        showLoading()
        setupWebView()
        binding.webErrorView.btnWebErrorRefresh.setOnClickListener(::onRetryClick)
    }

    private fun stopAndShowError() {
        binding.webView.stopLoading()
        showError()
    }

    private fun setupWebView() {
        binding.webView.apply {
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.useWideViewPort = true
            setWebClientListeners(this@WebViewContentHolder)
        }
    }

    /**
     * Without network, the error view is shown at once and nothing is loaded. Otherwise the
     * timeout is armed before loadUrl, so a page that never starts switches to the error view
     * after RELOAD_DELAY.
     */
    private fun loadArticleUrl() {
        if (networkChecker.isAvailable()) {
            scheduleReload()
            binding.webView.loadUrl(article!!.url!!)
        } else {
            showError()
        }
    }

    private fun showLoading() {
        binding.webLoadingView.visibility = View.VISIBLE
        binding.webErrorView.root.visibility = View.GONE
        binding.webView.visibility = View.GONE
    }

    private fun showError() {
        binding.webErrorView.root.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
        binding.webLoadingView.visibility = View.GONE
    }

    private fun showWebView() {
        binding.webView.visibility = View.VISIBLE
        binding.webLoadingView.visibility = View.GONE
        binding.webErrorView.root.visibility = View.GONE
    }

    // stops loading and shows the error view after RELOAD_DELAY
    private fun scheduleReload() {
        binding.webView.startTimeout({ stopAndShowError() }, RELOAD_DELAY)
    }

    private fun stopWebViewLoading() {
        binding.webView.stopLoadingAndClear()
    }

    override fun onRenderProcessGone(didCrash: Boolean): Boolean {
        return false
    }

    override fun scrollToTop() {
        binding.webView.scrollTo(0, 0)
    }

    override fun onPageStarted() {
        isPageStarted = true
        stopWebViewLoading()
        showWebView()
    }

    override fun onPageError() {
        showError()
    }

    /**
     * A null or empty url goes straight to the error view, since TextUtils.isEmpty treats both the
     * same.
     */
    override fun bind(articlesUiData: ArticleUi, content: Content) {
        if (isPageStarted) {
            return
        }
        article = articlesUiData
        if (TextUtils.isEmpty(articlesUiData.url)) {
            showError()
        } else {
            loadArticleUrl()
        }
    }

    fun retry() {
        if (article == null) {
            return
        }
        loadArticleUrl()
    }

    private fun onRetryClick(view: View) {
        retry()
    }

    companion object {
        /**
         * Twenty seconds, which is 20000 ms.
         */
        private val RELOAD_DELAY = TimeUnit.SECONDS.toMillis(20)
    }
}
