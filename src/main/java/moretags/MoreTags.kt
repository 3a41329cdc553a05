/*
 * Shows an article's tags as a vertical list of text rows. MoreTagsController.setData stores the
 * click subject and asks the view to draw the tags. A tap on a row goes to the view's controller,
 * which must be set with setController or the tap does nothing, and becomes a TagClick on the
 * subject.
 */
package moretags

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.Tag
import event.ArticleEvent
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Lists the article's tags; a tapped tag goes to the controller.
 */
class MoreTagsView(context: Context) : LinearLayout(context) {
    private var controller: MoreTagsController? = null

    init {
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    fun setController(controller: MoreTagsController) {
        this.controller = controller
    }

    fun showTags(tags: List<Tag>) {
        // Clearing first lets the view be reused for another article without keeping old rows; an
        // empty list leaves it empty.
        removeAllViews()
        tags.forEach { tag ->
            addView(TextView(context).apply {
                text = context.getString(article.R.string.more_tags_item, tag.name)
                setOnClickListener { controller?.onTagClick(tag) }
            })
        }
    }
}

class MoreTagsController {
    private var clicks: PublishSubject<ArticleEvent>? = null

    fun setData(articleUi: ArticleUi, view: MoreTagsView, clicks: PublishSubject<ArticleEvent>) {
        this.clicks = clicks
        view.showTags(articleUi.tags)
    }

    fun onTagClick(tag: Tag) {
        // Until setData has stored a subject, clicks are dropped.
        clicks?.onNext(ArticleEvent.TagClick(tag))
    }
}
