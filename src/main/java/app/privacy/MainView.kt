/*
 * Extends DataView with callbacks for a new-events count and a GDPR consent dialog.
 */
package app.privacy

import base.DataView

interface MainView : DataView {
    fun showNewEventsCount(count: Int)

    fun showGdprConsentDialog()
}
