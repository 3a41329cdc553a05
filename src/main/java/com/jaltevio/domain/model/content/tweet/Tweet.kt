package com.jaltevio.domain.model.content.tweet

import com.jaltevio.domain.model.content.Content

/**
 * A tweet with a null body was not loaded; only its text is shown.
 */
data class Tweet(override val id: String = "0", val text: String = "", val body: String? = null) : Content
