/*
 * Maps a nullable match fragment to a MatchEntity, passing null through and delegating non-null
 * matches, with the LogoEntityMapper, to StatusMapping.
 */
package tournament.mapping

import app.fragments.TeamStatFragment
import base.BaseDataMapper
import entity.MatchEntity

class StatusMapper(private val mapper: LogoEntityMapper) : BaseDataMapper<TeamStatFragment.Match?, MatchEntity?>() {
    override fun mapEntity(item: TeamStatFragment.Match?): MatchEntity? {
        return if (item == null) null else StatusMapping.map(item, mapper)
    }
}
