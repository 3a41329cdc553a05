package account

data class Entitlement(val name: String)

data class Product(val id: String)

/**
 * A topic's display settings.
 */
data class ThemeConfig(val isCompact: Boolean)
