package com.jaltevio.domain.util

/**
 * What made the user open the subscription offer.
 */
enum class SubscriptionTrigger {
    AD_FREE
}
