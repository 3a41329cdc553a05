package config

import theme.ThemeConfig

/**
 * The flavour the app was built as; the pay flavour sells subscriptions.
 */
class FlavorConfig(private val flavor: ThemeConfig) {
    fun isPayFlavor() = flavor == ThemeConfig.PAY

    fun flavor() = flavor
}

class AppConfig(val affiliateDisclosureUrl: String)
