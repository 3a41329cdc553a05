package com.jaltevio.domain.model

import paywall.PaywallType
import playback.PlaybackState

/**
 * The article as the article screen shows it. Every field has a default, so an article read from
 * JSON may leave out what it does not use.
 */
data class ArticleUi(
    val id: String = "",
    val url: String? = null,
    val shortUrl: String? = null,
    val title: String = "",
    val isCommentable: Boolean = false,
    val isSaved: Boolean = false,
    val isLive: Boolean = false,
    val isAltLeadMedia: Boolean = false,
    val isWebContentEnabled: Boolean = false,
    val playbackState: PlaybackState = PlaybackState.Init,
    val paywallType: PaywallType = PaywallType.FREE,
    val trackingReference: String? = null,
    val primaryTag: Tag? = null,
    val tags: List<Tag> = emptyList(),
)
