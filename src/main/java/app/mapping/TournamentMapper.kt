/*
 * BaseDataMapper wrapping StatSeasonChildFragment.map with the LeagueMapper it holds, so a season
 * fragment becomes a LightTournamentSeasonEntity; null input returns null.
 */
package app.mapping

import app.fragments.StatSeasonChildFragment
import app.sports.entity.LightTournamentSeasonEntity
import base.BaseDataMapper

class TournamentMapper(
    private val tournamentEntityDataMapper: LeagueMapper
) : BaseDataMapper<StatSeasonChildFragment?, LightTournamentSeasonEntity?>() {
    override fun map(item: StatSeasonChildFragment?): LightTournamentSeasonEntity? {
        return item?.map(tournamentDataMapper = tournamentEntityDataMapper)
    }
}
