/*
 * Shows an article's comment count as a tappable row. The view forwards binding and taps to
 * CommentCountPresenter. That presenter must be set through setPresenter before bindArticle or any
 * tap, because the lateinit field is read there. load hides the row and returns early when
 * comments are off or the article is not commentable. Otherwise it fetches the count in the
 * lifecycle scope and shows it only on success. Taps become CommentsClick on the events subject
 * and are dropped while no subject is set.
 */
package commentscount

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.github.michaelbull.result.Ok
import com.jaltevio.domain.model.ArticleUi
import comments.CommentsRepository
import event.ArticleEvent
import ext.hide
import ext.show
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.launch

/**
 * The article's comment count; a tap opens the comments.
 */
class CommentCountContentTypeView(context: Context) : AppCompatTextView(context) {
    private lateinit var presenter: CommentCountPresenter

    init {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        setOnClickListener { presenter.onClick() }
    }

    fun setPresenter(presenter: CommentCountPresenter) {
        this.presenter = presenter
    }

    fun bindArticle(articleUi: ArticleUi) {
        presenter.load(articleUi)
    }

    fun showCount(count: Int) {
        text = context.getString(article.R.string.comment_count, count)
        show()
    }
}

/**
 * Loads the count from the comments server. The row stays hidden while comments are off, the
 * article takes none or the count fails to load.
 */
class CommentCountPresenter(
    private val view: CommentCountContentTypeView,
    private val commentsEnabled: Boolean,
    private val commentsRepository: CommentsRepository,
    private val lifecycleScope: LifecycleCoroutineScope,
) {
    private var events: PublishSubject<ArticleEvent>? = null

    fun setEvents(events: PublishSubject<ArticleEvent>) {
        this.events = events
    }

    fun load(articleUi: ArticleUi) {
        // Hiding first keeps a reused row from showing the previous article's count while the new
        // one loads, or if it fails.
        view.hide()
        if (!commentsEnabled || !articleUi.isCommentable) return
        lifecycleScope.launch {
            // A null shortUrl is passed as an empty string.
            val result = commentsRepository.loadCommentCount(articleUi.id, articleUi.shortUrl ?: "")
            // A failed result leaves the row hidden.
            if (result is Ok) view.showCount(result.value)
        }
    }

    fun onClick() {
        events?.onNext(ArticleEvent.CommentsClick)
    }
}
