/*
 * Null-tolerant entry point for match details. It keeps the eight mappers given at construction
 * and hands them, with each non-null MatchEvents, to MatchDetailAssembler. Null input returns null
 * without touching any mapper. The assembler keeps no state between calls, so one instance can map
 * any number of matches.
 */
package app.mapping4

import app.fragments.MatchEvents
import app.mapping.BettingMapper
import base.BaseDataMapper
import sports.model.SummaryMatchEntity

class MatchDetailMapper(
    private val lastMatchesMapper: SideTeamConverter,
    private val sideTeamMapper: Repository,
    private val otherMatchMapper: SideMatchMapper,
    private val bettingOddsMapper: BettingMapper,
    private val refereeMapper: PersonMapper,
    private val versusMapper: StatsConverter,
    private val seasonMapper: CoachMapper,
    private val eventsMapper: EventValueConverter
) : BaseDataMapper<MatchEvents?, SummaryMatchEntity?>() {

    override fun mapEntity(matchEvents: MatchEvents?): SummaryMatchEntity? {
        matchEvents ?: return null
        return MatchDetailAssembler.assemble(
            matchEvents,
            lastMatchesMapper,
            sideTeamMapper,
            otherMatchMapper,
            bettingOddsMapper,
            refereeMapper,
            versusMapper,
            seasonMapper,
            eventsMapper
        )
    }
}
