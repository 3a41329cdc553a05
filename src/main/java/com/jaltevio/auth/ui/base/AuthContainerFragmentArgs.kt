/*
 * Builds the arguments from a Bundle. A missing authEntry falls back to AuthEntry.Default, and a
 * missing ssoOrigin stays null.
 */
package com.jaltevio.auth.ui.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jaltevio.domain.model.auth.AuthEntry

/**
 * The arguments of [AuthContainerFragment], as Safe Args would generate them.
 */
class AuthContainerFragmentArgs(val authEntry: AuthEntry, val ssoOrigin: Parcelable?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthContainerFragmentArgs {
            // Set before getParcelable so the Bundle can unmarshal this app's Parcelable classes.
            bundle.classLoader = AuthContainerFragmentArgs::class.java.classLoader
            return AuthContainerFragmentArgs(
                bundle.getParcelable("authEntry") ?: AuthEntry.Default,
                bundle.getParcelable("ssoOrigin")
            )
        }
    }
}
