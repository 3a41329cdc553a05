package com.jaltevio.domain.model.content

import com.jaltevio.domain.model.feliz.UiRecommendedArticle

/**
 * One row of an article body. Every type is a data class with defaults for all fields, so equal
 * contents are equal keys in the view caches and Gson can build them from JSON.
 */
interface Content {
    val id: String
}

/**
 * Content shown with an image and a caption in a cover view.
 */
interface CoverContent : Content {
    val imageUrl: String?
    val caption: String?
}

data class ParagraphContent(override val id: String = "", private val text: String = "") : Content {
    /** The paragraph as HTML. */
    fun text() = text
}

data class ImageContent(
    override val id: String = "",
    override val imageUrl: String? = null,
    override val caption: String? = null,
) : CoverContent

data class GalleryContent(
    override val id: String = "",
    override val imageUrl: String? = null,
    override val caption: String? = null,
) : CoverContent

data class VideoContent(
    override val id: String = "",
    val videoSubType: String? = null,
    override val imageUrl: String? = null,
    override val caption: String? = null,
) : CoverContent

data class EmbeddedContent(override val id: String = "", val url: String = "") : Content

data class InstagramContent(override val id: String = "", val postId: String = "", val url: String = "") : Content

data class LiveEventContent(override val id: String = "", val url: String = "") : Content

data class FactboxContent(
    override val id: String = "",
    val title: String? = null,
    val body: String = "",
    val sponsored: String? = null,
    val description: String = "",
    val label: String = "",
    val url: String = "",
    val hasAffiliateLinks: Boolean = false,
    override val imageUrl: String? = null,
    override val caption: String? = null,
) : CoverContent

data class RecommendedArticlesContent(
    override val id: String = "",
    val articles: List<UiRecommendedArticle>? = null,
) : Content
