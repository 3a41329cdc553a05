/*
 * Decides whether the current article is locked from three inputs: its paywall type, whether the
 * user subscribes, and a metered-read count kept in shared preferences. setPaywallType stores the
 * type in memory and bumps the count for metered articles, so it must run before getState, getType
 * or getPaywallMessage can describe that article; until then the type is FREE. resetPaywall zeroes
 * the count.
 */
package paywall

import android.content.Context
import app.contracts.PaywallRepository
import article.R
import subscription.SubscriptionRepository

/**
 * The paywall of the article being read. Metered articles read are counted on this device; the
 * paywall is off for subscribers.
 */
class DefaultPaywallRepository(
    private val context: Context,
    private val subscriptionRepository: SubscriptionRepository,
) : PaywallRepository {
    /**
     * Private preference file that holds the metered count, so the count outlives this instance.
     */
    private val preferences = context.getSharedPreferences("paywall", Context.MODE_PRIVATE)
    /**
     * Held only in memory; it is the type last passed to setPaywallType.
     */
    private var type = PaywallType.FREE

    /**
     * Every get and set goes straight to preferences, so `+= 1` reads the stored value and then
     * writes it back asynchronously with apply.
     */
    private var meteredRead: Int
        get() = preferences.getInt(KEY_METERED_READ, 0)
        set(value) = preferences.edit().putInt(KEY_METERED_READ, value).apply()

    override fun getState() = if (isPaywallShown(type)) PaywallState.LOCKED else PaywallState.OPEN

    override fun getType() = type

    /**
     * Only METERED has a limit, read from resources; every other type gives 0.
     */
    override fun getPaywallLimit(type: PaywallType) =
        if (type == PaywallType.METERED) context.resources.getInteger(R.integer.paywall_metered_limit) else 0

    override fun isMetered() = type == PaywallType.METERED

    override fun isPaywallEnabled() = !subscriptionRepository.isSubscribed()

    override suspend fun getPaywallMessage(): String =
        if (isMetered()) context.getString(R.string.paywall_metered_message, getPaywallLimit(type))
        else context.getString(R.string.paywall_premium_message)

    override fun isPaywallShown(paywallType: PaywallType) = isPaywallEnabled() && when (paywallType) {
        PaywallType.FREE -> false
        // The check is strictly greater, and the count is bumped before it. With a limit of 3, the
        // first three metered articles give counts of 1 to 3 and stay open; the fourth gives 4 and
        // locks.
        PaywallType.METERED -> meteredRead > getPaywallLimit(paywallType)
        PaywallType.PREMIUM -> true
    }

    /**
     * Sets the type of the article being opened; each metered article opened counts as read.
     */
    override suspend fun setPaywallType(paywallType: PaywallType) {
        type = paywallType
        // The count goes up on every call, not once per distinct article.
        if (paywallType == PaywallType.METERED) meteredRead += 1
    }

    override suspend fun resetPaywall() {
        meteredRead = 0
    }

    private companion object {
        const val KEY_METERED_READ = "metered_read"
    }
}
