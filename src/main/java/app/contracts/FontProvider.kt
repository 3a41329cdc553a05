/*
 * Contract that loads an Android Typeface by name.
 */
package app.contracts

import android.graphics.Typeface

interface FontProvider {
	fun loadTypeface(name: String): Typeface
}
