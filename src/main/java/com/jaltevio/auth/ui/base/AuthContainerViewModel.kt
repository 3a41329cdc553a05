package com.jaltevio.auth.ui.base

import android.os.Parcelable
import androidx.lifecycle.ViewModel

/**
 * Keeps where the sign-on started for the whole flow.
 */
class AuthContainerViewModel : ViewModel() {
    var ssoOrigin: Parcelable? = null
        private set

    fun setup(ssoOrigin: Parcelable?) {
        this.ssoOrigin = ssoOrigin
    }
}
