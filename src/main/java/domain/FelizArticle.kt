/*
 * A recommended article with its author nested inside. Only author and firstPublishedAt cannot be
 * null. score is private and read through score(), which may return null.
 */
package domain

import java.time.LocalDateTime

/**
 * A recommended article. Articles with no score rank last.
 */
data class FelizArticle(
    val id: String?,
    private val score: Double?,
    val author: Author,
    val description: String?,
    val readTimeMinutes: Int?,
    val section: String?,
    val firstPublishedAt: LocalDateTime,
    val url: String?,
    val thumbnail: String?,
    val title: String?,
    val tags: List<String>?,
) {
    fun score() = score

    data class Author(val name: String?, val role: String?, val imageUrl: String?)
}
