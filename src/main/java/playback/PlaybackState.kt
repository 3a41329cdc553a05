/*
 * Four playback states: the initial one, then requested, playing and paused.
 */
package playback

enum class PlaybackState { Init, Requested, Playing, Paused }
