/*
 * View contract for startup: show the next screen, or act on an intent supplied by the presenter.
 */
package startup

import android.content.Intent
import base.DataView

interface StartupView : DataView {
    fun showIntent(intent: Intent?)

    fun showScreen()
}
