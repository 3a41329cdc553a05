/*
 * Matches a video subtype string without regard to case; a null string matches no constant.
 */
package video

enum class VideoType(private val subType: String) {
    JW_VIDEO("jwplayer"),
    YOUTUBE_VIDEO("youtube");

    fun matches(videoType: String?) = subType.equals(videoType, ignoreCase = true)
}
