/*
 * Assembles the full match summary from a MatchEvents fragment using eight mappers, one per nested
 * part: referees, season, totals, head-to-head matches, events, both sides, tour matches and
 * betting odds. It holds no state. Each call reads the fragment once and passes every derived
 * value by position to SummaryMatchEntity, so the order in the return must match that constructor.
 */
package app.mapping4

import converter.SportConverter
import app.fragments.MatchEvents
import app.mapping.BettingMapper
import sports.model.HeadToHeadLastMatches
import sports.model.SummaryMatchEntity
import sports.model.TournamentRoundEntity
import sports.model.Venue

internal object MatchDetailAssembler {

    fun assemble(
        matchEvents: MatchEvents,
        lastMatchesMapper: SideTeamConverter,
        sideTeamMapper: Repository,
        otherMatchMapper: SideMatchMapper,
        bettingOddsMapper: BettingMapper,
        refereeMapper: PersonMapper,
        versusMapper: StatsConverter,
        seasonMapper: CoachMapper,
        eventsMapper: EventValueConverter
    ): SummaryMatchEntity {
        return build(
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

    private fun build(
        matchEvents: MatchEvents,
        lastMatchesMapper: SideTeamConverter,
        sideTeamMapper: Repository,
        otherMatchMapper: SideMatchMapper,
        bettingOddsMapper: BettingMapper,
        refereeMapper: PersonMapper,
        versusMapper: StatsConverter,
        seasonMapper: CoachMapper,
        eventsMapper: EventValueConverter
    ): SummaryMatchEntity {
        // A missing match id becomes an empty string, and a missing venue name below does the
        // same, so neither field is ever null.
        val matchId = matchEvents.matchId.orEmpty()
		  val status = SportConverter.toMatchStatus(matchEvents.status)
		  val currentMinute = matchEvents.currentMinute
		  val venue = Venue(matchEvents.venue?.name ?: "")
		  // A null referee list is treated as empty, while null entries in the last-matches list
		  // are dropped before mapping.
		  val referees = refereeMapper.mapAll(matchEvents.referees.orEmpty().toList())
		  val season = seasonMapper.mapNonNull(matchEvents.season)
		  val totalStat = versusMapper.map(matchEvents.totalStat)
		  val lastMatches = HeadToHeadLastMatches(lastMatchesMapper.mapAll(matchEvents.lastMatches?.matches.orEmpty().filterNotNull()))
		  val scheduledAtStamp = matchEvents.scheduledAtStamp.toLong()
		  // Unlike referees, a null events list stays null, and the same holds for tour matches
		  // and betting odds below, so the entity can receive null for these three.
		  val events = matchEvents.events
		    ?.toList()
		    ?.map {
		      eventsMapper.mapNonNull(it)
		    }
		  val homeSide = sideTeamMapper.map(matchEvents.home?.fragments?.statTeamMatchSummaryFragment)
		  val awaySide = sideTeamMapper.map(matchEvents.away?.fragments?.statTeamMatchSummaryFragment)
		  val tournamentRound = matchEvents.tournamentRound?.let { TournamentRoundEntity(it.number) }
		  val tourMatches = matchEvents.tourMatches
		    ?.toList()
		    ?.map {
		      otherMatchMapper.mapNonNull(it)
		    }
		  val bettingOdds = matchEvents.bettingOdds?.map {
		    bettingOddsMapper.mapNonNull(it.fragments.bettingMatchOddsEntryFragment)
		  }
		  return SummaryMatchEntity(
		    matchId,
		    status,
		    currentMinute,
		    venue,
		    referees,
		    season,
		    totalStat,
		    lastMatches,
		    scheduledAtStamp,
		    events,
		    homeSide,
		    awaySide,
		    tournamentRound,
		    tourMatches,
		    bettingOdds
		  )
    }
}
