/*
 * Playback controls: play and skipNext suspend, while pause and stop do not.
 */
package app.contracts

interface PlayerControl {
	suspend fun play()
	fun pause()
	fun stop()
	suspend fun skipNext()
	fun isPlaying(): Boolean
	fun isBuffering(): Boolean
}
