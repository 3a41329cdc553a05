/*
 * Declares logging contracts for podcast playback, shortcuts and topic screens, plus a
 * content-source enum whose value() returns its string.
 */
package tracking

interface PodcastTracking {
    fun logPodcastStarted(playFromBeginning: Boolean)
    fun logPodcastPaused(minutesPlayed: Int)
    fun logPodcastCompleted()
    fun logSkipNext()
    fun logSkipPrevious()
    fun logSeek()
}

interface ShortcutTracking {
    fun logMyNewsShortcut()
    fun logDiscoverShortcut()
    fun logTopicShortcut(topicKey: String)
}

interface TopicTracking {
    fun trackTopicView()
    fun logTopicTeaserClick(topicKey: String, articleId: String, position: Int)
    fun logTopicTagClicked(topicKey: String, tag: String)
}

/**
 * value() exposes the private constructor string, which is "taboola" for the single constant.
 */
enum class ContentSource(private val value: String) {
    TABOOLA("taboola");

    fun value() = value
}
