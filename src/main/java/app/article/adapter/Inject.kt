package app.article.adapter

import android.view.View
import com.jaltevio.article.fragment.cover.ArticleContentCoverView
import cover.CoverViewDependencies

/**
 * Hands the cover views what they draw with. Other views take nothing.
 */
fun inject(dependencies: CoverViewDependencies, view: View) {
    (view as? ArticleContentCoverView)?.setup(dependencies, view)
}
