/*
 * Fetches recommended articles for an article URL from the data source, maps them, orders them by
 * score with the highest first and trims them to the requested count. Each request carries a new
 * request id plus a persistent id, which is the stored one only when the consent flag from the
 * delegate is true.
 */
package feliz.recommend

import consent.ConsentDelegate
import contract.ArticleRecommenderContract
import datasource.FelizDataSource
import domain.FelizArticle
import java.util.Comparator
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.first
import preferences.FelizPreferencesDataSource
import recommender.RecommenderRepository
import remote.RecommendationRequest
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class DefaultFelizArticleRecommenderRepository(
    private val dataSource: FelizDataSource,
    private val preferencesDataSource: FelizPreferencesDataSource,
    private val consentDelegate: ConsentDelegate,
) : RecommenderRepository, ArticleRecommenderContract {

    override suspend fun getRecommendedArticles(
        articleUrl: String,
        recommendedArticlesCount: Int,
    ): Result<List<FelizArticle>, Throwable> {
        // Every Throwable from building the request, the call, mapping or sorting is returned
        // through Err rather than thrown.
        return try {
            val requestId = createPersistentId()
            val requestParams = RecommendationRequest.Params(articleUrl = articleUrl)
            val request = RecommendationRequest(requestParams, requestId, getPersistentId())

            // Make API Request
            val response = dataSource.getRecommendations(request)
            // sortedWith is stable, so equal scores keep the mapper's order, and a count of 0 or
            // below returns the whole list. Example: scores 0.2, 0.9 and 0.5 with a count of 2
            // give 0.9 and 0.5.
            val articles = ArticleMapper.toArticles(response).sortedWith(
                ArticleScoreComparator()
            ).let { list ->
                if (recommendedArticlesCount > 0) list.take(recommendedArticlesCount) else list
            }

            Ok(articles)
        } catch (error: Throwable) {
            Err(error)
        }
    }


    /**
     * @return a unique identifier [java.util.UUID] as a string.
     */
    private fun createPersistentId(): String = UUID.randomUUID().toString()

    /**
     * Return the stored persistent id if the consent state is set,
     * otherwise a newly generated one.
     */
    private suspend fun getPersistentId(): String {
        // Without consent a new random UUID is made on each call. With consent, first() takes the
        // current settings value and suspends until the flow emits one.
        return if (!consentState().get()) {
            createPersistentId()
        } else {
            preferencesDataSource.settings().first().persistentId()
        }
    }

    /**
     * Returns whatever AtomicBoolean the delegate supplies, and getPersistentId reads its value on
     * each request.
     */
    override fun consentState(): AtomicBoolean = consentDelegate.consentState()

    private class ArticleScoreComparator : Comparator<FelizArticle> {
        override fun compare(a: FelizArticle?, b: FelizArticle?): Int {
            // The arguments are swapped to sort by descending score, and because compareValues
            // treats null as smallest, articles with a null score sort last.
            return compareValues(b?.score(), a?.score())
        }
    }
}
