/*
 * Builds a MatchEntity from a StatMatchFragment, handing each nested fragment to its mapper and
 * converting status and timestamp inline.
 */
package app.mapping

import app.fragments.StatMatchFragment
import app.sports.entity.MatchEntity
import converter.toMatchStatus

fun StatMatchFragment.map(
    statTeamMapper: TeamMatchMapper,
    tournamentMapper: TournamentMapper,
    bettingOddsMapper: BettingMapper
): MatchEntity {
    return mapMatch(statTeamMapper, tournamentMapper,bettingOddsMapper)
}

private fun StatMatchFragment.mapMatch(
    statTeamMapper: TeamMatchMapper,
    tournamentMapper: TournamentMapper,
    bettingOddsMapper: BettingMapper
): MatchEntity {
    // Home and away fragments may be null when passed to mapItem, while season is read without
    // null checks; a null odds list stays null, and odds mapped to null are dropped.
    return MatchEntity(
        id = id,
        status = status.toMatchStatus(),
        currentMinute = currentMinute,
        home = statTeamMapper.mapItem(home?.fragments?.statTeamMatchFragment),
        away = statTeamMapper.mapItem(away?.fragments?.statTeamMatchFragment),
        scheduledAt = scheduledAtStamp.toLong(),
        tournamentSeason = tournamentMapper.mapItem(season.fragments.statSeasonChildFragment),
        bettingOddList = bettingOdds?.mapNotNull { bettingOdd ->
            bettingOddsMapper.mapItem(bettingOdd.fragments.bettingMatchOddsEntryFragment)
        }
    )
}
