/*
 * Picks the event payload type from whichever typed variant of the event value is non-null, then
 * fills it with match time, team and players mapped from the stat player fragment. The when tests
 * the variants in a fixed order and takes the first non-null one, so a value carrying several
 * variants maps by the earliest. A value carrying none yields an EmptyEventEntity with nothing
 * set.
 */
package mapper4

import app.fragments.MatchLineupMatchFragment
import app.mapping4.TeamInfoMapper
import match.event.EmptyEventEntity
import match.event.EventValue
import match.event.FoulEventEntity
import match.event.OwnGoalEventEntity
import match.event.PassEventEntity
import match.event.EventScoreChangeEntity
import match.event.EventSubstitutionEntity

internal fun mapPlayerStat(
    value: MatchLineupMatchFragment.Value,
    playerMapper: TeamInfoMapper,
): EventValue {
    return value.let {
        // Inside each branch the variant is read again through safe calls, so a missing nested
        // field, such as a player without its fragment, is carried as null instead of throwing.
        when {
            // A red-card value becomes an OwnGoalEventEntity whose match time, player and team are
            // assigned after construction.
            it.asStatRedCard != null ->
                OwnGoalEventEntity().apply {
                    this.matchTime = it.asStatRedCard?.matchTime
                    this.player = playerMapper.map(it.asStatRedCard?.player?.fragments?.statPlayerFragment)
                    this.team = it.asStatRedCard?.team
                }

            // A score change keeps its period, team, scorer and assist. A goal without an assist
            // passes a null fragment to the player mapper, and the match time is set afterwards in
            // apply.
            it.asStatScoreChange != null ->
                EventScoreChangeEntity(period = it.asStatScoreChange?.period,
                    team = it.asStatScoreChange?.team,
                    goalScorer = playerMapper.map(it.asStatScoreChange?.goalScorer?.fragments?.statPlayerFragment),
                    assist = playerMapper.map(it.asStatScoreChange?.assist?.fragments?.statPlayerFragment)
                )
                    .apply { this.matchTime = it.asStatScoreChange?.matchTime }

            // A substitution maps both the incoming and the outgoing player through the same
            // player mapper.
            it.asStatSubstitution != null ->
                EventSubstitutionEntity(
                    matchTime = it.asStatSubstitution?.matchTime,
                    team = it.asStatSubstitution?.team,
                    playerIn = playerMapper.map(it.asStatSubstitution?.playerIn?.fragments?.statPlayerFragment),
                    playerOut = playerMapper.map(it.asStatSubstitution?.playerOut?.fragments?.statPlayerFragment),
                )
                    .apply { this.matchTime = it.asStatSubstitution?.matchTime }

            // A yellow-card value becomes a PassEventEntity filled with player, team and match
            // time.
            it.asStatYellowCard != null ->
                PassEventEntity().apply {
                    this.player = playerMapper.map(it.asStatYellowCard?.player?.fragments?.statPlayerFragment)
                    this.team = it.asStatYellowCard?.team
                    this.matchTime = it.asStatYellowCard?.matchTime
                }

            // A yellow-red value becomes a FoulEventEntity filled with player, team and match
            // time.
            it.asStatYellowRedCard != null ->
                FoulEventEntity().apply {
                    this.player =
                        playerMapper.map(it.asStatYellowRedCard?.player?.fragments?.statPlayerFragment)
                    this.team = it.asStatYellowRedCard?.team
                    this.matchTime = it.asStatYellowRedCard?.matchTime
                }

            else ->
                EmptyEventEntity()
        }
    }
}
