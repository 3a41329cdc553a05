/*
 * Renders recommended articles as tappable title rows inside articlesContainer. bind keeps the
 * last RecommendedArticlesContent and rebuilds the rows only when new, unequal content arrives.
 * onRecycle rebuilds from the kept content, and onDetach forgets it. A tap reports the article id,
 * relative path and the FELIZ source through onArticleClick.
 */
package article.holder

import android.view.LayoutInflater
import android.view.View
import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.RecommendedArticlesContent
import com.jaltevio.domain.model.feliz.UiRecommendedArticle
import source.ArticleSource
import viewutils.flashClick
import viewutils.whenLaidOut
import databinding.RecommendedArticleBinding
import databinding.RecommendedArticlesBinding

class RecommendedArticlesContentHolder(
    private val binding: RecommendedArticlesBinding,
    private val onArticleClick: (articleId: String, articleRelativePath: String, articleSource: String) -> Unit
) : BaseContentViewHolder(binding.root) {

    private var recommendedContent: RecommendedArticlesContent? = null

    private fun createInflater() = LayoutInflater.from(binding.root.context)

    /**
     * Old rows are removed first, so repeated calls never duplicate rows; with no content stored,
     * the container is left empty. whenLaidOut receives a check that is true only when at least
     * one row was added.
     */
    private fun bindArticles() {
        binding.articlesContainer.removeAllViews()
        recommendedContent?.articles?.forEach { article ->
            val articleBinding = RecommendedArticleBinding.inflate(createInflater())
            binding.articlesContainer.addView(articleBinding.root)
            articleBinding.root.setOnClickListener {
                onArticleItemClick(article, articleBinding, it)
            }
            articleBinding.articleTitle.text = article.title
        }
        binding.root.whenLaidOut { binding.articlesContainer.childCount > 0 }
    }

    private fun onArticleItemClick(
        article: UiRecommendedArticle, articleBinding: RecommendedArticleBinding, view: View
    ) {
        onArticleClick(article.id, article.relativePath.toString(), ArticleSource.FELIZ.value)

        articleBinding.root.flashClick(500)
    }

    /**
     * Content of another type is ignored, and so is content equal to what is already stored. For
     * example, the same list bound twice renders only once.
     */
    override fun bind(articlesUiData: ArticleUi, content: Content) {
        val newContent = content as? RecommendedArticlesContent
        if (newContent == null || recommendedContent == newContent) {
            return
        }
        recommendedContent = newContent
        bindArticles()
    }

    override fun onRecycle() {
        super.onRecycle()
        bindArticles()
    }

    override fun onDetach() {
        // Clearing lets the next bind render even content equal to the previous one; the rows stay,
        // as the list may show this view again without a bind.
        recommendedContent = null
        super.onDetach()
    }
}
