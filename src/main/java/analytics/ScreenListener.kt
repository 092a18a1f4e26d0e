package analytics

import android.app.Activity

/**
 * Told of every new screen Analytics records, with the activity that showed it.
 */
fun interface ScreenListener {
    fun onScreenChanged(screen: Map<String, Any>, activity: Activity?)
}
