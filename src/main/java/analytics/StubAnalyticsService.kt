package analytics

import logging.Logger

/**
 * Analytics service that only logs the tracked events.
 */
class StubAnalyticsService : AnalyticsService {

  override fun trackEvent(type: String, properties: Map<String, Any>?) {
    // Null properties are logged as an empty string rather than "null".
    Logger.tag("StubAnalyticsService#trackEvent").log("$type -> ${properties ?: ""}")
  }
}
