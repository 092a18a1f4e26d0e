/*
 * View contract through which the presenter delivers the career list.
 */
package player.career

import base.DataView

internal interface PlayerCareerView : DataView {

    fun showCareer(sortedCareer: List<Any>)

}
