package ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import theme.ThemeConfig

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The drawable tinted in the flavour's colour.
 */
fun getThemedDrawable(context: Context, @DrawableRes id: Int, theme: ThemeConfig): Drawable? =
    ContextCompat.getDrawable(context, id)?.mutate()?.apply {
        setTint(ContextCompat.getColor(context, theme.tint))
    }

/**
 * Disables the view and everything in it for [delayMillis], so a second tap does nothing.
 */
fun View.preventDoubleClick(delayMillis: Long) {
    isEnabled = false
    postDelayed({ isEnabled = true }, delayMillis)
    (this as? ViewGroup)?.children?.forEach { it.preventDoubleClick(delayMillis) }
}

/**
 * Binds the fragment's current view on each read.
 */
fun <T> Fragment.viewBinding(bind: (View) -> T) = ReadOnlyProperty<Fragment, T> { fragment, _ ->
    bind(fragment.requireView())
}
