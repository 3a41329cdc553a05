/*
 * Stand-in for the billing service: no purchase can be made here, so the user is never subscribed.
 * Only a test's own call to setSubscribedForTest changes that.
 */
package subscription

class SubscriptionRepository {
    private var subscribed = false

    fun isSubscribed() = subscribed

    fun setSubscribedForTest(subscribed: Boolean) {
        this.subscribed = subscribed
    }
}
