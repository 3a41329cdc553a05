/*
 * Stand-in for the Marfeel analytics SDK. TopicAnalytics holds it but sends it no events.
 */
package tracking

class MarfeelAnalyticsRepository
