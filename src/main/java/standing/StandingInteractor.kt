/*
 * Contract for loading one season group's standing as a nullable model.
 */
package standing

import app.standing.TeamStandingModel
import io.reactivex.Single

interface StandingInteractor {
    fun loadStanding(seasonId: String, groupName: String): Single<TeamStandingModel?>
}
