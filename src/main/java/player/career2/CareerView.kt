/*
 * Lets the presenter hand loaded match items to the screen.
 */
package player.career2

import base.DataView

interface CareerView : DataView {
    fun showMatches(matches: List<Any>)
}
