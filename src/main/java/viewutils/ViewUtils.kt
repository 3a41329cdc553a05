/*
 * Small helpers: a colour state list from a resource, a timed pressed flash, and running a block
 * after layout.
 */
package viewutils

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout

fun Context.colorStateList(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)

/**
 * Shows the view pressed for [duration] ms.
 */
fun View.flashClick(duration: Int) {
    isPressed = true
    postDelayed({ isPressed = false }, duration.toLong())
}

/**
 * doOnLayout runs the block at once if the view is already laid out; otherwise it runs the block
 * after the next layout.
 */
fun View.whenLaidOut(block: () -> Unit) = doOnLayout { block() }
