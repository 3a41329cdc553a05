/*
 * Each binding looks up its views once, in its constructor. A missing id therefore throws as soon
 * as the binding is built, because a null result cannot be stored in these non-null properties.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import article.R
import web.ArticleWebView

/*
 * View bindings of the article layouts, written by hand: each holds the layout's root and the
 * views with ids.
 */

class ArticleWebViewBinding private constructor(val root: View) {
    val webView: ArticleWebView = root.findViewById(R.id.webView)
    val webLoadingView: View = root.findViewById(R.id.webLoadingView)
    /**
     * The error area has its own binding, built from that view as its root.
     */
    val webErrorView = WebErrorBinding(root.findViewById(R.id.webErrorView))

    class WebErrorBinding(val root: View) {
        val btnWebErrorRefresh: View = root.findViewById(R.id.btnWebErrorRefresh)
    }

    companion object {
        /**
         * The layout is always inflated unattached and only then added to parent. This way the
         * binding wraps the layout's own root, not the parent, and nothing is attached when parent
         * is null.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ArticleWebViewBinding(inflater.inflate(R.layout.article_web_view, parent, false).also {
                if (attachToParent) parent?.addView(it)
            })
    }
}

class RecommendedArticlesBinding private constructor(val root: View) {
    val articlesContainer: ViewGroup = root.findViewById(R.id.articlesContainer)

    companion object {
        // With no parent, the root's layout parameters from XML are not applied, and the caller
        // adds the root where it is needed.
        fun inflate(inflater: LayoutInflater) =
            RecommendedArticlesBinding(inflater.inflate(R.layout.recommended_articles, null, false))
    }
}

class RecommendedArticleBinding private constructor(val root: View) {
    val articleTitle: TextView = root.findViewById(R.id.articleTitle)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            RecommendedArticleBinding(inflater.inflate(R.layout.recommended_article, null, false))
    }
}
