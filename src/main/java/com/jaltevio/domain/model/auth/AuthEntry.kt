package com.jaltevio.domain.model.auth

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the auth flow opens. Written as its name and email, so one CREATOR reads every entry.
 */
sealed class AuthEntry : Parcelable {
    data object Default : AuthEntry()
    data object LoginEmail : AuthEntry()
    data class ForgotPassword(val email: String?) : AuthEntry()
    data class AccountCreated(val email: String?) : AuthEntry()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        dest.writeString((this as? ForgotPassword)?.email ?: (this as? AccountCreated)?.email)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthEntry> {
            override fun createFromParcel(source: Parcel) = of(source.readString(), source.readString())

            override fun newArray(size: Int) = arrayOfNulls<AuthEntry>(size)
        }

        /** The entry of the given name, as the auth screen's start takes it. */
        fun of(name: String?, email: String?): AuthEntry = when (name) {
            "LoginEmail" -> LoginEmail
            "ForgotPassword" -> ForgotPassword(email)
            "AccountCreated" -> AccountCreated(email)
            else -> Default
        }
    }
}
