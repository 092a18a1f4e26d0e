/*
 * View contract for the presenter's two states, active and inactive.
 */
package app.chat.presenter

import base.DataView

interface UserStateView : DataView {
    fun showActive()
    fun showInactive()
}
