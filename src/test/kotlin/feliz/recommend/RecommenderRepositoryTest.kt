/*
 * Tests `DefaultFelizArticleRecommenderRepository` against a fake data source that records each
 * request and answers with the replaceable `answer`. Preferences are real Robolectric
 * SharedPreferences and consent is a real `ConsentDelegate`. The tests cover sorting, cutting and
 * mapping of articles, wrapping of failures, and when the stored persistent id is sent.
 */
package feliz.recommend

import android.content.Context
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import consent.ConsentDelegate
import datasource.FelizDataSource
import domain.FelizArticle
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.FelizPreferencesDataSource
import remote.RecommendationRequest
import remote.RecommendationResponse
import remote.RecommendationResponse.Article

@RunWith(RobolectricTestRunner::class)
class RecommenderRepositoryTest {

    private val requests = mutableListOf<RecommendationRequest>()
    private var answer: () -> List<Article> = { emptyList() }
    private val source = object : FelizDataSource {
        // The request is recorded only after `answer()` returns, so a throwing answer records
        // nothing.
        override suspend fun getRecommendations(request: RecommendationRequest) =
            RecommendationResponse(RecommendationResponse.Data(answer().also { requests += request }))
    }
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("feliz", Context.MODE_PRIVATE)
    private val consent = ConsentDelegate()
    private val repository = DefaultFelizArticleRecommenderRepository(source, FelizPreferencesDataSource(prefs), consent)

    private fun article(id: String, score: Double?, published: Long = 0) = Article(
        id, score, RecommendationResponse.Author("n$id", "r", "i"), "d", 4, "s", published, "u$id", "t", "T$id", listOf("x")
    )

    /**
     * Casts to `Ok`, so an `Err` result fails the test with a ClassCastException.
     */
    private suspend fun ok(count: Int) = (repository.getRecommendedArticles("u", count) as Ok).value

    @Test
    fun articlesMappedBestFirstAndCut() = runBlocking {
        // Scores 3.0, 2.0, 1.0 and null give the order c, d, a, b: best first, null last. A count
        // of 2 keeps the first two, and 0 keeps all.
        answer = { listOf(article("a", 1.0, 1500), article("b", null), article("c", 3.0), article("d", 2.0)) }
        assertEquals(listOf("c", "d"), ok(2).map { it.id })
        val all = ok(0)
        assertEquals(listOf("c", "d", "a", "b"), all.map { it.id })
        // Article a's published value of 1500 maps to 1970-01-01T00:00:01, so the sub-second part
        // is dropped.
        val expectedA = FelizArticle(
            "a", 1.0, FelizArticle.Author("na", "r", "i"), "d", 4, "s",
            LocalDateTime.of(1970, 1, 1, 0, 0, 1), "ua", "t", "Ta", listOf("x")
        )
        assertEquals(expectedA, all[2])
        // A published value of 0 maps to `LocalDateTime.MIN`.
        assertEquals(LocalDateTime.MIN, all[3].firstPublishedAt)
        assertEquals(RecommendationRequest.Params("u"), requests.last().params)
    }

    @Test
    fun failureIsReturnedAsErr() = runBlocking {
        val failure = IllegalStateException("down")
        answer = { throw failure }
        // The exception thrown by the source comes back as the same object inside `Err`.
        assertEquals(Err(failure), repository.getRecommendedArticles("u", 3))
    }

    @Test
    fun storedPersistentIdOnlyWithConsent() = runBlocking {
        // Two requests are made without consent, then two after consent is granted.
        repeat(2) { repository.getRecommendedArticles("u", 0) }
        consent.consentState().set(true)
        repeat(2) { repository.getRecommendedArticles("u", 0) }

        val stored = prefs.getString("persistent_id", null)
        // With consent, both requests carry the id stored under "persistent_id".
        assertEquals(listOf(stored, stored), requests.drop(2).map { it.persistentId })
        // The two ids sent before consent differ from each other and from the stored one, giving
        // three distinct values.
        assertEquals(3, (requests.take(2).map { it.persistentId } + stored).toSet().size)
        // Every request gets its own request id.
        assertEquals(4, requests.map { it.requestId }.toSet().size)
    }
}
