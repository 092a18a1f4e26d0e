/*
 * Turns a nullable last-five fragment into a LastFiveEntity, passing null through and handing
 * non-null items, plus the injected StatusMapper, to CompetitorMapping.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.LastFiveEntity

class CompetitorMapper(private val mapper: StatusMapper) :
    BaseDataMapper<TeamStatFragment.LastFive?, LastFiveEntity?>() {
    override fun mapEntity(item: TeamStatFragment.LastFive?): LastFiveEntity? {
        return if (item == null) null else CompetitorMapping.map(item, mapper)
    }
}
