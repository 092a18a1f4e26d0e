/*
 * Callbacks the ban presenter drives; onBanStateChanged and showBanned default to doing nothing.
 */
package app.moderation

import base.DataView

interface BanUserView : DataView {

    fun showBanError(isLoadError: Boolean, messageId: Int)
    fun onBanStateChanged(canBan: Boolean) {}
    fun showBanned(banned: Boolean) {}
    fun showErrorMessage(isLoadError: Boolean, message: String?)

}
