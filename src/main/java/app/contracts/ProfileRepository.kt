package app.contracts

import profile.Profile

import com.github.michaelbull.result.Result as d_2

interface ProfileRepository {
	/**
	 * Failure comes back as a Throwable inside the result.
	 */
	suspend fun fetchProfile(): d_2<Profile, Throwable>
}
