/*
 * Robolectric tests of the analytics layer. One test checks a composite service that fans each
 * event out to its services; others check that the podcast, shortcut and topic trackers turn calls
 * into Firebase events. An in-test Firebase repository records each event as its name plus its
 * sorted parameters, so the assertions compare plain strings. The topic test also reads
 * Chartbeat's log through ShadowLog.
 */
package analytics

import android.os.Bundle
import app.analytics.FirebaseAnalyticsRepository
import app.analytics.PodcastAnalytics
import app.analytics.ShortcutAnalytics
import app.analytics.TopicAnalytics
import chartbeat.ChartbeatManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import tracking.MarfeelAnalyticsRepository

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val sent = mutableListOf<String>()
    private val firebase = object : FirebaseAnalyticsRepository {
        override fun logEvent(event: String, params: Bundle) {
            // Keys are sorted so the map prints in a fixed order, e.g. article_id, item_position,
            // topic_key.
            sent += "$event ${params.keySet().sorted().associateWith { params.get(it) }}"
        }
    }

    @Test
    fun compositeReachesEveryServiceInOrderAndStubLogsIt() {
        val reached = mutableListOf<String>()
        // Each service records name:type, which shows the order in which the composite reached it.
        fun service(name: String) = object : AnalyticsService {
            override fun trackEvent(type: String, properties: Map<String, Any>?) {
                reached += "$name:$type"
            }
        }
        val composite = CompositeAnalyticsService(service("a"), service("b"))
        composite.addService(service("c"))
        // This service only logs, under the tag StubAnalyticsService#trackEvent, as the type, an
        // arrow, then the properties.
        composite.addService(StubAnalyticsService())
        composite.trackEvent("open", mapOf("id" to 7))
        composite.trackEvent("close")

        // Services added later come after the constructor's, and each event reaches a, b and c
        // before the next event is sent.
        assertEquals(listOf("a:open", "b:open", "c:open", "a:close", "b:close", "c:close"), reached)
        // The close event passes no properties, so its log line has nothing after the arrow.
        assertEquals(
            listOf("open -> {id=7}", "close -> "),
            ShadowLog.getLogsForTag("StubAnalyticsService#trackEvent").map { it.msg }
        )
    }

    @Test
    fun podcastEventsCarryTheirParameters() {
        PodcastAnalytics(firebase).apply {
            logPodcastStarted(true)
            logPodcastPaused(12)
            logPodcastCompleted()
            logSkipNext()
            logSkipPrevious()
            logSeek()
        }
        assertEquals(
            listOf(
                "apps_podcasts_started {from_beginning=true}",
                "apps_podcasts_paused {minutes_played=12}",
                "apps_podcasts_completed {}",
                "apps_podcasts_skip_next {}",
                "apps_podcasts_skip_previous {}",
                "apps_podcasts_seek {}"
            ),
            sent
        )
    }

    @Test
    fun shortcutEventsNameTheTopic() {
        ShortcutAnalytics(firebase).apply {
            logMyNewsShortcut()
            logDiscoverShortcut()
            logTopicShortcut("sport")
        }
        assertEquals(
            listOf("apps_my_news_shortcut_opened {}", "apps_discover_shortcut_opened {}", "apps_topic_shortcut_opened {topic_name=sport}"),
            sent
        )
    }

    @Test
    fun topicViewGoesToChartbeatOnlyAndClicksToFirebase() {
        val topics = TopicAnalytics(firebase, ChartbeatManager(), MarfeelAnalyticsRepository())
        topics.trackTopicView()
        // trackTopicView only logs trackView under the Chartbeat tag and sends nothing to
        // Firebase.
        assertEquals(listOf("trackView"), ShadowLog.getLogsForTag("Chartbeat").map { it.msg })
        assertEquals(emptyList<String>(), sent)

        topics.logTopicTeaserClick("sport", "a1", 3)
        topics.logTopicTagClicked("sport", "football")
        // Clicks do reach Firebase, with topic_key alongside each click's own parameters.
        assertEquals(
            listOf(
                "apps_topic_teaser_click {article_id=a1, item_position=3, topic_key=sport}",
                "apps_topic_tag_clicked {tag=football, topic_key=sport}"
            ),
            sent
        )
    }
}
