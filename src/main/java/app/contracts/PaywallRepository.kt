/*
 * Paywall contract with synchronous reads of state, type, limits and flags, plus suspend calls to
 * fetch the message, change the type and reset.
 */
package app.contracts

import paywall.PaywallState
import paywall.PaywallType

interface PaywallRepository {
	fun getState(): PaywallState

	fun getType(): PaywallType

	fun getPaywallLimit(type: PaywallType): Int

	fun isMetered(): Boolean

	fun isPaywallEnabled(): Boolean

	suspend fun getPaywallMessage(): String

	fun isPaywallShown(paywallType: PaywallType): Boolean

	suspend fun setPaywallType(paywallType: PaywallType)

	suspend fun resetPaywall()

}
