/*
 * Builds the match info model from a MatchEntity. Home and away sides go through teamMapper, the
 * season through tournamentSeasonMapper and the odds through bettingMapper, with a null odds list
 * treated as empty. chatMessages is assigned to events after construction.
 */
package app.mapper

import app.mapping6.BettingMapper
import app.peltavio.MatchModel2 as MatchInfoModel
import app.sports.entity.MatchEntity

fun MatchEntity.toMatchModel(
    teamMapper: SideMapper,
    tournamentSeasonMapper: LightTournamentSeasonMapper,
    bettingMapper: BettingMapper,
) = MatchInfoModel(
        id,
        status,
        currentMinute,
        teamMapper.mapItem(home),
        teamMapper.mapItem(away),
        scheduledAt,
        tournamentSeasonMapper.mapItem(tournamentSeason),
        bettingMapper.mapAll(bettingOddList ?: emptyList()),
        ads,
    ).apply { events = chatMessages }
