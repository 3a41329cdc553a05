/*
 * Stand-in for Firebase Analytics, which can't be reached here: each event is written to the log
 * with its parameters.
 */
package app.analytics

import android.os.Bundle
import android.util.Log

class LogFirebaseAnalyticsRepository : FirebaseAnalyticsRepository {
    override fun logEvent(event: String, params: Bundle) {
        Log.i("Firebase", "$event ${params.keySet().sorted().associateWith { params.get(it) }}")
    }
}
