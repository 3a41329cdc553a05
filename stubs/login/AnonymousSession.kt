/*
 * Stand-in for the sign-in service, which can't be had here: the user is anonymous and logged out.
 * The session's feature switches are the ones the app was started with.
 */
package login

import account.Entitlement
import account.Product
import app.contracts.UserSession
import com.github.michaelbull.result.Ok
import features.ThemeConfig
import java.util.UUID

class AnonymousLoginRepository : LoginRepository {
    override fun isLoggedIn() = false
}

class AnonymousUserSession(
    private val enabledFeatures: Set<ThemeConfig>,
    private val webContentEnabled: Boolean,
) : UserSession {
    private val deviceId = UUID.randomUUID().toString()

    override fun getUserId() = deviceId
    override fun getSessionToken(): String? = null
    override fun getAccessToken(): String? = null
    override suspend fun refreshSession() = Ok(Unit)
    override fun getSessionId(): String? = null
    override fun getUserKey(): String? = null
    override fun getEmail(): String? = null
    override fun getDisplayName(): String? = null
    override fun getFirstName(): String? = null
    override fun getLastName(): String? = null
    override fun getAvatarUrl(): String? = null
    override fun isSubscribed() = false
    override fun isVerified() = false
    override suspend fun logout() = Unit
    override fun getDeviceId() = deviceId
    override fun getCountry() = ""
    override fun getLocale(): String? = null
    override fun getStatus(): String? = null
    override fun getRegion() = ""
    override suspend fun checkSubscription() = false
    override fun getPublication() = ""
    override fun getPlatform() = "android"
    override fun getBrand() = ""
    override fun getEntitlements() = emptyList<Entitlement>()
    override fun getSegment() = "anonymous"
    override fun getSubscriptionTier(): String? = null
    override fun isTrialActive() = false
    override fun hasEntitlement(entitlement: Entitlement) = false
    override fun getVersion() = 1
    override fun getTopicPath(topicUrl: String): String? = null
    override suspend fun syncEntitlements(force: Boolean) = Unit
    override val isLoggedIn = false
    override val isPremium = false
    override val isEmailVerified = false
    override val isAnonymous = true
    override val isReadOnly = true
    override val isGuest = true
    override val isConsentGiven = false
    override val isTrackingAllowed = false
    override val isOptedIn = false
    override val products: List<Product>? = null
    override fun hasProduct(entitlement: Product) = false
    override fun isWebContentEnabled() = webContentEnabled
    override fun isEnabled(feature: ThemeConfig) = feature in enabledFeatures
}
