package com.jaltevio.domain.model

data class Tag(val name: String = "", val url: String = "")

/**
 * A topic is keyed by the url of the tag it follows.
 */
data class Topic(val key: String, val name: String, private val followed: Boolean = false) {
    fun isFollowed() = followed
}

data class Author(val id: String, val name: String)
