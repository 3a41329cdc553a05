package article.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.article.adapter.AdapterContentCache
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import event.ArticleEvent
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Callers must bind through bindWith. clicks and adapterContentCache are lateinit, and reading
 * them before the first bindWith throws.
 */
abstract class BaseContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected lateinit var clicks: PublishSubject<ArticleEvent>
    protected lateinit var adapterContentCache: AdapterContentCache

    /**
     * Sets the [clicks] and the [adapterContentCache] and binds the view to
     * [ArticleUi] and [Content]
     */
    fun bindWith(
        clicks: PublishSubject<ArticleEvent>,
        adapterContentCache: AdapterContentCache,
        articleUi: ArticleUi,
        content: Content
    ) {
        // Both are assigned before bind so subclasses can use them inside it.
        this.clicks = clicks
        this.adapterContentCache = adapterContentCache
        bind(articleUi, content)
    }

    /** Optional hook for subclasses, no-op by default. */
    open fun onRecycle() {
        // no-op
    }

    /** Optional hook for subclasses, no-op by default. */
    open fun onAttach() { /* no-op */ }

    /** Optional hook for subclasses, no-op by default. */
    open fun onDetach() { /* no-op */ }

    /** other ViewHolder classes must define how to bind data to their view */
    abstract fun bind(articleUi: ArticleUi, content: Content)
}
