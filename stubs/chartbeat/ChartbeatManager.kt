/*
 * Stand-in for the Chartbeat SDK, which can't be reached here: each view is written to the log.
 */
package chartbeat

import android.util.Log

class ChartbeatManager {
    fun trackView() {
        Log.i("Chartbeat", "trackView")
    }
}
