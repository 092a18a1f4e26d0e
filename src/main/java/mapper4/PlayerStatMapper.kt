/*
 * Wraps mapPlayerStat as a BaseDataMapper, so a lineup-query event value becomes an EventValue
 * subtype and a null value yields null.
 */
package mapper4

import app.fragments.MatchLineupMatchFragment
import app.mapping4.TeamInfoMapper
import base.BaseDataMapper
import match.event.EventValue

class PlayerStatMapper(
    private val playerMapper: TeamInfoMapper,
) :
    BaseDataMapper<MatchLineupMatchFragment.Value, EventValue>() {
    override fun mapEntity(value: MatchLineupMatchFragment.Value?): EventValue? =
        value?.let { mapPlayerStat(value = it, playerMapper) }
}
