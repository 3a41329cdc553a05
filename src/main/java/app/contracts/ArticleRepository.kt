/*
 * Declares the article data contract: lookups by id, topic or list, removal, gallery and content
 * retrieval, Instagram URL resolution, and view tracking.
 */
package app.contracts

import androidx.annotation.WorkerThread

import com.jaltevio.domain.model.ArticleUi
import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.GalleryContent

import model.Article
import model.ContentKey

import com.github.michaelbull.result.Result

/**
 * Repository for accessing articles.
 */
interface ArticleRepository {
	/**
	 * Gets the details of an article given its [articleId].
	 */
	@WorkerThread
	fun getArticleBlocking(articleId: String, articleOwnerUrl: String): ArticleUi
	/**
	 * Unlike the blocking variant, this suspend lookup may return null instead of an ArticleUi.
	 */
	suspend fun getArticle(articleId: String): ArticleUi?

	suspend fun getGalleryContent(contentTableId: String): GalleryContent
	suspend fun getAllArticles(): List<ArticleUi>
	suspend fun getArticlesByIds(articleIds: List<String>): List<ArticleUi>
	suspend fun getArticlesForTopic(topicKey: String): List<ArticleUi>
	suspend fun removeArticle(articleId: String)
	suspend fun deleteArticles(articleIds: List<String>)
	suspend fun resolveInstagramUrl(key: ContentKey, instagramId: String): String
	/**
	 * The outcome is a Result with a Throwable error, but the whole Result is nullable, so callers
	 * must handle null separately from an Err.
	 */
	suspend fun fetchArticle(articleId: String): Result<Article, Throwable>?
	suspend fun getContents(key: ContentKey): List<Content>?
	suspend fun trackArticleView(articleId: String, referrer: String)
}
