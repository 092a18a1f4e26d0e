/*
 * Maps a TeamStatFragment.Tournament to a SeasonEntity; null gives null, and anything else is
 * built by SeasonMapperUtil.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.SeasonEntity

class SeasonEntityMapper : BaseDataMapper<TeamStatFragment.Tournament, SeasonEntity>() {

    override fun map(tournament: TeamStatFragment.Tournament?): SeasonEntity? {
        tournament ?: return null
        return SeasonMapperUtil.toDomain(tournament)
    }
}
