/*
 * Turns one polymorphic match event value into a concrete EventValue subtype. build checks the
 * typed accessors in a fixed order, copies match time, team, period or score fields, and maps
 * players through the injected TeamInfoMapper. Enum fields are parsed by name with a fallback
 * default, so an unrecognised string never aborts the mapping.
 */
package app.mapping4

import app.fragments.MatchEvents
import app.match.PenaltyResult
import app.sports.entity.MatchPeriod
import java.util.Locale
import match.event.BasicEventEntity
import match.event.CardEventEntity
import match.event.EmptyEventEntity
import match.event.EventValue
import match.event.FoulEventEntity
import match.event.GoalEventEntity
import match.event.InjuryEventEntity
import match.event.OwnGoalEventEntity
import match.event.PassEventEntity
import match.event.PenaltyEventEntity
import match.event.EventPenaltyShootoutEntity
import match.event.PeriodEntity
import match.event.PeriodScoreEntity
import match.event.SaveEventEntity
import match.event.EventScoreChangeEntity
import match.event.ScorePairEntity
import match.event.EventSubstitutionEntity
import match.event.VarEventEntity

/**
 * Player event mapping
 *
 */
object PlayerEventMapping {

    /**
     * Map
     */
    fun map(from: MatchEvents.Value, playerMapper: TeamInfoMapper) =
        from.build(playerMapper)

    /**
     * Falls back to [default] when the name is missing or not a constant of [T].
     */
    private inline fun <reified T : Enum<T>> enumValueOrDefault(name: String?, default: T): T =
        try {
            // A null name becomes an empty string, which matches no constant, so the lookup throws
            // and the default is used.
            enumValueOf<T>(name ?: "")
        } catch (e: Throwable) {
            // Any failure to find the constant, including a wrong case, gives the default.
            default
        }

    /**
     * Only the first non-null accessor in this order decides the result, so reordering branches
     * changes the output when more than one is set; if none is set, an EmptyEventEntity is
     * returned.
     */
    private fun MatchEvents.Value.build(
        playerMapper: TeamInfoMapper
    ): EventValue = when {
        // Missing scores default to 0, so a break with no score data reads as 0–0.
        asStatBreakStart != null -> PeriodScoreEntity().apply {
            period = asStatBreakStart?.period
            // The period type name is not case-normalised here, so it must match a MatchPeriod
            // constant exactly, or it falls back to REGULAR_PERIOD.
            periodType = enumValueOrDefault(asStatBreakStart?.periodType, MatchPeriod.REGULAR_PERIOD)
            homeScore = asStatBreakStart?.homeScore ?: 0
            awayScore = asStatBreakStart?.awayScore ?: 0
        }
        asStatInjury != null -> CardEventEntity().apply {
            matchTime = asStatInjury?.matchTime
            // The player fragment is reached through safe calls, so a missing player passes null
            // to playerMapper.
            player = playerMapper.map(asStatInjury?.player?.fragments?.statPlayerFragment)
            team = asStatInjury?.team
        }
        asStatInjuryReturn != null -> InjuryEventEntity().apply {
            matchTime = asStatInjuryReturn?.matchTime
            player = playerMapper.map(asStatInjuryReturn?.player?.fragments?.statPlayerFragment)
            team = asStatInjuryReturn?.team
        }
        // No fields are copied for this event, so the result carries only its type.
        asStatMatchEnded != null -> ScorePairEntity()
        asStatOffside != null -> VarEventEntity().apply {
            matchTime = asStatOffside?.matchTime
            player = playerMapper.map(asStatOffside?.player?.fragments?.statPlayerFragment)
            team = asStatOffside?.team
        }
        // The status enum is converted by its constant name into PenaltyResult; a missing or
        // unknown name gives NOT_TAKEN_YET.
        asStatPenaltyShootout != null -> EventPenaltyShootoutEntity(
            player = playerMapper.map(asStatPenaltyShootout?.player?.fragments?.statPlayerFragment),
            team = asStatPenaltyShootout?.team,
            status = enumValueOrDefault(asStatPenaltyShootout?.status?.name, PenaltyResult.NOT_TAKEN_YET),
        )
        asStatPeriodStart != null -> PeriodEntity().apply {
            period = asStatPeriodStart?.period
            // Uppercasing with Locale.ENGLISH avoids locale-specific case rules, so
            // "regular_period" becomes REGULAR_PERIOD on any device locale.
            periodType = enumValueOrDefault(
                asStatPeriodStart?.periodType?.uppercase(Locale.ENGLISH),
                MatchPeriod.REGULAR_PERIOD
            )
        }
        asStatRedCard != null -> OwnGoalEventEntity().apply {
            matchTime = asStatRedCard?.matchTime
            player = playerMapper.map(asStatRedCard?.player?.fragments?.statPlayerFragment)
            team = asStatRedCard?.team
        }
        // Both scorer and assist may be absent; each missing fragment is passed to playerMapper as
        // null.
        asStatScoreChange != null -> EventScoreChangeEntity(
            period = asStatScoreChange?.period,
            team = asStatScoreChange?.team,
            goalScorer = playerMapper.map(
                asStatScoreChange?.goalScorer?.fragments?.statPlayerFragment
            ),
            assist = playerMapper.map(
                asStatScoreChange?.assist?.fragments?.statPlayerFragment
            ),
        ).apply {
            // The match time is not among the constructor arguments, so it is set afterwards.
            matchTime = asStatScoreChange?.matchTime
        }
        asStatShotOffTarget != null -> PenaltyEventEntity().apply {
            matchTime = asStatShotOffTarget?.matchTime
        }
        asStatShotOnTarget != null -> SaveEventEntity().apply {
            matchTime = asStatShotOnTarget?.matchTime
        }
        asStatSubstitution != null -> EventSubstitutionEntity(
            matchTime = asStatSubstitution?.matchTime,
            team = asStatSubstitution?.team,
            playerIn = playerMapper.map(
                asStatSubstitution?.playerIn?.fragments?.statPlayerFragment
            ),
            playerOut = playerMapper.map(
                asStatSubstitution?.playerOut?.fragments?.statPlayerFragment
            ),
        ). apply {
            matchTime = asStatSubstitution?.matchTime
        }
        // As with the match end, nothing from the source event is carried over.
        asStatVideoAssistantReferee != null -> BasicEventEntity()
        asStatYellowCard != null -> PassEventEntity().apply {
            player = playerMapper.map(asStatYellowCard?.player?.fragments?.statPlayerFragment)
            team = asStatYellowCard?.team
            matchTime = asStatYellowCard?.matchTime
        }
        asStatYellowRedCard != null -> FoulEventEntity().apply {
            player = playerMapper.map(asStatYellowRedCard?.player?.fragments?.statPlayerFragment)
            team = asStatYellowRedCard?.team
            matchTime = asStatYellowRedCard?.matchTime
        }
        // Only the team and player are copied; this branch sets no match time.
        asStatCornerKick != null -> GoalEventEntity().apply {
            team = asStatCornerKick?.team
            player = playerMapper.map(
                asStatCornerKick?.player?.fragments?.statPlayerFragment
            )
        }
        else -> EmptyEventEntity()
    }
}
