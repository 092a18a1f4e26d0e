/*
 * Screen contract that receives a possibly null standing and loading changes.
 */
package standing

import app.standing.TeamStandingModel
import base.DataView

interface StandingView : DataView {
    fun showStanding(player: TeamStandingModel?)
    fun setLoading(isLoading: Boolean)
}
