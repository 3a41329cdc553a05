/*
 * Contract for syncing articles, caching a list of possibly null articles, and fetching an
 * article's raw JSON.
 */
package app.contracts

import com.google.gson.JsonObject
import com.jaltevio.domain.model.ArticleUi

interface ArticleSyncRepository {
	suspend fun syncArticles()

	suspend fun cacheArticles(articleIdList: List<ArticleUi?>)

	suspend fun fetchArticleJson(articleId: String): JsonObject
}
