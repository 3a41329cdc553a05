package paywall

/**
 * FREE articles are open to all, METERED ones until the free article limit is read, PREMIUM ones
 * to subscribers only.
 */
enum class PaywallType { FREE, METERED, PREMIUM }

enum class PaywallState { OPEN, LOCKED }
