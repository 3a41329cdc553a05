/*
 * Contract that fetches the user profile as a Result with a Throwable error.
 */
package app.contracts

import profile.Profile

import com.github.michaelbull.result.Result

interface ProfileRepository {
	suspend fun fetchProfile(): Result<Profile, Throwable>
}
