package features

/**
 * Features that the user session switches on or off.
 */
enum class ThemeConfig { TEXT_TO_SPEECH }
