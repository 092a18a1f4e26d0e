/*
 * Screen contract that joins DataView with the privacy2 dialog view, imported under an alias.
 */
package privacy

import base.DataView
import privacy2.PrivacyView as PrivacyDialogView

interface PrivacyView : DataView, PrivacyDialogView {

	fun showPublished(message: String)
	fun showPublishError(message: String)
	fun showError(message: String)
	fun showTermsAccepted()
	fun resetState()

}
