/*
 * Reports topic screen activity to two backends. Page views go to the Chartbeat manager, while
 * teaser and tag clicks become topic_key events in the analytics repository.
 */
package app.analytics

import tracking.TopicTracking
import tracking.MarfeelAnalyticsRepository
import chartbeat.ChartbeatManager
import events.EventBundleBuilder

class TopicAnalytics(
    private val firebaseAnalyticsRepository: FirebaseAnalyticsRepository,
    private val chartbeatManager: ChartbeatManager,
    private val marfeelAnalyticsRepository: MarfeelAnalyticsRepository
) : TopicTracking {

    /**
     * Only Chartbeat is told about the view, and no analytics-repository event is logged for it.
     */
    override fun trackTopicView() {
        chartbeatManager.trackView()
    }

    /**
     * The position is sent as item_position exactly as received, so whether it counts from 0 or 1
     * depends on the caller.
     */
    override fun logTopicTeaserClick(topicKey: String, articleId: String, position: Int) {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_topic_teaser_click",
            params = EventBundleBuilder().putString("topic_key", topicKey).putString("article_id", articleId).putInt("item_position", position).build()
        )
    }

    override fun logTopicTagClicked(topicKey: String, tag: String) {
        firebaseAnalyticsRepository.logEvent(
            event = "apps_topic_tag_clicked",
            params = EventBundleBuilder().putString("topic_key", topicKey).putString("tag", tag).build()
        )
    }
}
