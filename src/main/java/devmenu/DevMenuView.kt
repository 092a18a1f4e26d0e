/*
 * Receives the finished menu list from the presenter for display.
 */
package devmenu

import base.DataView

interface DevMenuView : DataView {
    fun showItems(list: List<Any>)
}
