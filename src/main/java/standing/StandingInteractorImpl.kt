/*
 * Turns the repository's pair of standing and error into a display model. When the pair carries a
 * network error and the mapped model is not null, each of the model's three lists gets a leading
 * cache notice.
 */
package standing

import app.cache.CacheModel
import app.standing.TeamStandingModel
import io.reactivex.Single
import mapping.StandingLineToModelMapper
import app.errors.isNetworkError

class StandingInteractorImpl(
    private val standingRepository: StandingRepository,
    private val standingModelDataMapper: StandingLineToModelMapper /* Line => Model*/
) : StandingInteractor {

    override fun loadStanding(seasonId: String, groupName: String): Single<TeamStandingModel?> {
        return standingRepository
            .getStanding(seasonId, groupName)
            .map { (teamStanding, error) ->
                val standingModel = standingModelDataMapper.map(teamStanding)
                // On a network error the cached data is shown with a notice at the top of each list
                if (isNetworkError(error) && standingModel != null) {
                    // Inserting at index 0 puts the notice above the rows, and any other kind of
                    // error adds nothing to the lists.
                    standingModel.awayList.add(0, CacheModel(error = error))
                    standingModel.homeList.add(0, CacheModel(error = error))
                    standingModel.totalList.add(0, CacheModel(error = error))
                }
                standingModel
            }
    }
}
