/*
 * Fans each event out, in list order, to every wrapped service, passing the same properties.
 */
package analytics

class CompositeAnalyticsService(vararg services: AnalyticsService) : AnalyticsService {
  /**
   * A mutable copy lets addService append services later.
   */
  private val services = services.toMutableList()

  override fun trackEvent(type: String, properties: Map<String, Any>?) {
    services.forEach { it.trackEvent(type, properties) }
  }

  fun addService(service: AnalyticsService) {
    services.add(service)
  }
}
