/*
 * Data classes, so equals and hashCode come from the constructor properties. Two rows of one type
 * with their default ids compare equal and match the same entry wherever contents are used as
 * keys.
 */
package com.jaltevio.article.fragment.adapter.content

import com.jaltevio.domain.model.content.Content
import com.jaltevio.domain.model.content.CoverContent

/*
 * The rows of the article screen that are not article body. Each id defaults to the row's name,
 * so a row that appears once needs no id of its own.
 */

data class LeadContent(
    override val id: String = "lead",
    override val imageUrl: String? = null,
    override val caption: String? = null,
) : CoverContent

/**
 * The credit is private and read through credit(); it defaults to an empty string.
 */
data class ImageCreditContent(override val id: String = "image_credit", private val credit: String = "") : Content {
    fun credit() = credit
}

data class ActionBarContent(override val id: String = "action_bar") : Content

data class BottomActionBarContent(override val id: String = "bottom_action_bar") : Content

data class BottomSpacingContent(override val id: String = "bottom_spacing") : Content

data class LastParagraphSpacingContent(override val id: String = "last_paragraph_spacing") : Content

data class CommentCountContent(override val id: String = "comment_count") : Content

/**
 * This one and the next three are the rows ContentCollection treats as adverts and drops for
 * subscribers of the pay flavour.
 */
data class ContentMpuAdvert(override val id: String = "mpu") : Content

data class ContentExtraMpuAdvert(override val id: String = "extra_mpu") : Content

data class ContentBannerAdvert(override val id: String = "banner") : Content

data class ContentTeadsAdvert(override val id: String = "teads") : Content

data class LoadingContent(override val id: String = "loading") : Content

/**
 * ContentCollection appends this row after the kept rows of a locked article.
 */
data class LockedContent(override val id: String = "locked") : Content

data class MoreTagsContent(override val id: String = "more_tags") : Content

data class OverFlowingContent(override val id: String = "overflowing") : Content

data class PrimaryTagPlacementContent(override val id: String = "primary_tag_placement") : Content

data class TaboolaFeedTitleContent(override val id: String = "taboola_title") : Content

/**
 * The id is derived from position, for example 3 gives "taboola_item_3", so feed items at
 * different positions stay distinct.
 */
data class TaboolaFeedItemContent(val position: Int = 0, override val id: String = "taboola_item_$position") : Content

data class WebContent(override val id: String = "web") : Content

data class WhatsAppPlacementContent(override val id: String = "whatsapp_placement") : Content
