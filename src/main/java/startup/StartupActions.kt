/*
 * Startup presenter contract: load a named screen, and deliver an intent that the caller builds on
 * demand.
 */
package startup

import android.content.Intent
import app.navigation.JobOwner

interface StartupActions : JobOwner {
    fun loadScreen(screen: String)

    fun runIntentJob(getIntentListener: () -> Intent)
}
