/*
 * Logs which launcher shortcut opened the app, using one fixed event name per shortcut, through
 * the injected analytics repository.
 */
package app.analytics

import android.os.Bundle
import tracking.ShortcutTracking
import events.EventBundleBuilder

class ShortcutAnalytics(
    private val firebaseAnalyticsRepository: FirebaseAnalyticsRepository
) : ShortcutTracking {
    override fun logMyNewsShortcut() {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_my_news_shortcut_opened",
            params = Bundle.EMPTY
        )
    }

    override fun logDiscoverShortcut() {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_discover_shortcut_opened",
            params = Bundle.EMPTY
        )
    }

    /**
     * The topic key is sent unchanged under the parameter name topic_name, and no display name is
     * looked up here.
     */
    override fun logTopicShortcut(topicKey: String) {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_topic_shortcut_opened",
            params = EventBundleBuilder().putString("topic_name", topicKey).build()
        )
    }
}
