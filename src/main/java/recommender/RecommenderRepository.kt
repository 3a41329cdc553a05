/*
 * Fetches recommendations for an article URL; the Result holds either the list or a Throwable.
 */
package recommender

import com.github.michaelbull.result.Result
import domain.FelizArticle

interface RecommenderRepository {
    suspend fun getRecommendedArticles(articleUrl: String, recommendedArticlesCount: Int): Result<List<FelizArticle>, Throwable>
}
