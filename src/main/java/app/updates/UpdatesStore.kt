package app.updates

/**
 * Stores the time of the last update.
 */
interface UpdatesStore {

	/**
	 * RealmUpdatesStore fills this from System.currentTimeMillis, and returns 0 when no value
	 * exists.
	 */
	fun lastUpdatedMillis(): Long

	suspend fun touchUpdated()

}
