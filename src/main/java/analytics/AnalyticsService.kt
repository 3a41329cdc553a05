/*
 * Contract for recording a named event, with properties optional and defaulting to null.
 */
package analytics

interface AnalyticsService {
  fun trackEvent(type: String, properties: Map<String, Any>? = null)
}
