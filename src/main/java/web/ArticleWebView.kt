package web

import android.content.Context
import android.util.AttributeSet
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view that reports its page's start, errors and end to one listener, and can give up on a
 * page that takes too long.
 */
class ArticleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface WebViewListener {
        fun onRenderProcessGone(didCrash: Boolean): Boolean
        fun scrollToTop()
        fun onPageStarted()
        fun onPageError()
    }

    private var timeout: Runnable? = null

    fun setWebClientListeners(listener: WebViewListener) {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
                listener.onPageStarted()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener.scrollToTop()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) listener.onPageError()
            }

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean =
                listener.onRenderProcessGone(detail.didCrash())
        }
    }

    /**
     * Runs [onTimeout] after [delayMillis] unless [stopLoadingAndClear] comes first.
     */
    fun startTimeout(onTimeout: () -> Unit, delayMillis: Long) {
        stopLoadingAndClear()
        timeout = Runnable(onTimeout).also { postDelayed(it, delayMillis) }
    }

    /**
     * Clears the pending timeout: the page has started loading.
     */
    fun stopLoadingAndClear() {
        timeout?.let(::removeCallbacks)
        timeout = null
    }
}
