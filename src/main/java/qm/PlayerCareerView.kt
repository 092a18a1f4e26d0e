/*
 * Contract through which the presenter pushes loaded career items to the screen.
 */
package qm

import base.DataView

interface PlayerCareerView : DataView {
    fun showSummary(summary: List<Any>)
}
