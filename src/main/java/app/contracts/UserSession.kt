/*
 * Contract for the user's session: identity and profile getters, tokens, entitlement and product
 * checks, subscription state, and boolean status properties. Refresh, logout, subscription check
 * and entitlement sync are suspend calls.
 */
package app.contracts

import account.Entitlement
import account.Product
import features.ThemeConfig

import com.github.michaelbull.result.Result

interface UserSession {
	fun getUserId(): String
	fun getSessionToken(): String?
	fun getAccessToken(): String?
	suspend fun refreshSession(): Result<Unit, Throwable>
	fun getSessionId(): String?
	fun getUserKey(): String?
	fun getEmail(): String?
	fun getDisplayName(): String?
	fun getFirstName(): String?
	fun getLastName(): String?
	fun getAvatarUrl(): String?
	fun isSubscribed(): Boolean
	fun isVerified(): Boolean
	suspend fun logout()
	fun getDeviceId(): String?
	fun getCountry(): String
	fun getLocale(): String?
	fun getStatus(): String?
	fun getRegion(): String
	suspend fun checkSubscription(): Boolean
	fun getPublication(): String
	fun getPlatform(): String?
	fun getBrand(): String
	fun getEntitlements(): List<Entitlement>
	fun getSegment(): String
	fun getSubscriptionTier(): String?
	fun isTrialActive(): Boolean
	fun hasEntitlement(entitlement: Entitlement): Boolean
	fun getVersion(): Int
	fun getTopicPath(topicUrl: String): String?
	suspend fun syncEntitlements(force: Boolean)


	val isLoggedIn: Boolean
	val isPremium: Boolean
	val isEmailVerified: Boolean
	val isAnonymous: Boolean
	val isReadOnly: Boolean
	val isGuest: Boolean
	val isConsentGiven: Boolean
	val isTrackingAllowed : Boolean
	val isOptedIn :Boolean
	val products: List<Product>?
	fun hasProduct(entitlement: Product): Boolean
	fun isWebContentEnabled(): Boolean
	/**
	 * Takes ThemeConfig from the features package, not the account one used by TopicSettings.
	 */
	fun isEnabled(feature: ThemeConfig): Boolean

}
