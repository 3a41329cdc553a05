package app.analytics

import android.os.Bundle

/**
 * Sends analytics events to Firebase.
 */
interface FirebaseAnalyticsRepository {
    fun logEvent(event: String, params: Bundle)
}
