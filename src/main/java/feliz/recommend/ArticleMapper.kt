/*
 * Converts a recommendation response into FelizArticle domain objects, one for each entry in
 * data().articles(), keeping the response order.
 */
package feliz.recommend

import domain.FelizArticle
import java.time.LocalDateTime
import java.time.ZoneOffset
import remote.RecommendationResponse

internal object ArticleMapper {

    fun toArticles(response: RecommendationResponse): List<FelizArticle> {
        return response.mapArticles()
    }

    /**
     * Convert recommended responses to a list of articles
     */
    private fun RecommendationResponse.mapArticles(): List<FelizArticle> {
        return data().articles()
            .map { recommendedArticle ->
                FelizArticle(
                    // Article Fields
                    id = recommendedArticle.id(),
                    score = recommendedArticle.score(),

                    author = with(recommendedArticle.author()) {
                        // Name, role and image URL are passed by position, so their order must
                        // match the Author constructor.
                        FelizArticle.Author(name(), role(), imageUrl())
                    },

                    description = recommendedArticle.description(),
                    readTimeMinutes = recommendedArticle.readTimeMinutes(),
                    section = recommendedArticle.section(),

                    firstPublishedAt = if (recommendedArticle.publishedAtMillis() > 0) {
                        LocalDateTime.ofEpochSecond(
                            recommendedArticle.publishedAtMillis() / 1000,
                            0,
                            ZoneOffset.UTC
                        )

                    } else {
                        LocalDateTime.MIN
                    },

                    url = recommendedArticle.url(),
                    thumbnail = recommendedArticle.thumbnail(),
                    title = recommendedArticle.title(),
                    tags = recommendedArticle.tags(),
                )
            }
    }
}
