/*
 * Holds a MediaState, with suspend initialisation and a release call.
 */
package app.contracts

import media.MediaState

interface MediaStateHolder {
	fun getState(): MediaState
	suspend fun initialize()
	fun release()
}
