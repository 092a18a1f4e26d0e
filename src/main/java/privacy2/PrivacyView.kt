/*
 * Screen contract for the privacy flow: it can close the privacy screen or show the privacy
 * dialog.
 */
package privacy2

import base.DataView

interface PrivacyView : DataView {

    fun closePrivacyScreen()

    fun showPrivacyDialog()

}
