/*
 * Turns podcast player actions into analytics events sent through the injected repository. Each
 * override builds one fixed event name and a parameter bundle, and nothing is kept between calls.
 * Events that carry no details pass Bundle.EMPTY rather than building an empty bundle.
 */
package app.analytics

import android.os.Bundle
import tracking.PodcastTracking
import events.EventBundleBuilder

class PodcastAnalytics(
    private val firebaseAnalyticsRepository: FirebaseAnalyticsRepository
) : PodcastTracking {

    /**
     * The flag is sent as from_beginning, so a fresh start and a resume log the same event name
     * and differ only in this parameter.
     */
    override fun logPodcastStarted(playFromBeginning: Boolean) {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_podcasts_started",
            params = EventBundleBuilder().putBoolean("from_beginning", playFromBeginning).build()
        )
    }

    override fun logPodcastPaused(minutesPlayed: Int) {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_podcasts_paused",
            params = EventBundleBuilder().putInt("minutes_played", minutesPlayed).build()
        )
    }

    override fun logPodcastCompleted() {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_podcasts_completed",
            params = Bundle.EMPTY
        )
    }
    override fun logSkipNext() {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_podcasts_skip_next",
            params = Bundle.EMPTY
        )    }

    override fun logSkipPrevious()  {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_podcasts_skip_previous",
            params = Bundle.EMPTY
        )    }

    override fun logSeek()  {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_podcasts_seek",
            params = Bundle.EMPTY
        )    }


}
