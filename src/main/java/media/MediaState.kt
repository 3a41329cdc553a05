/*
 * Three states of media playback: idle, playing or paused.
 */
package media

enum class MediaState { IDLE, PLAYING, PAUSED }
