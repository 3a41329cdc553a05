package theme

import androidx.annotation.ColorRes
import article.R

/**
 * The app flavour, with the colour its icons are tinted in.
 */
enum class ThemeConfig(@ColorRes val tint: Int) {
    FREE(R.color.theme_free_tint),
    PAY(R.color.theme_pay_tint)
}
