/*
 * Turns one match event value into an event entity by checking its typed variants in a fixed order
 * and building the entity for the first one that is non-null. For that variant, fields such as
 * match time, team and period are copied over. Player fragments are passed through the shared
 * TeamInfoMapper, and enum names held as strings are parsed with valueOf, using a fixed default
 * when the name is absent or unknown. A value with no recognised variant becomes an
 * EmptyEventEntity.
 */
package eventmapping

import app.fragments.MatchEventFragment
import app.mapping4.TeamInfoMapper
import match.event.EventValue

/**
 * Public entry point called by MatchEventMapper; with(value) only sets the receiver, and this is
 * the same object as value, so the result is exactly buildEvent(value, playerMapper).
 */
fun convertEvent(value: MatchEventFragment.Value, playerMapper: TeamInfoMapper): EventValue = with(value) {
    buildEvent(this, playerMapper)
}

/**
 * Branch order decides the result when several variants are non-null: the earliest match wins, so
 * a value carrying both asStatInjury and asStatFoul is built as the asStatInjury entity.
 */
private fun buildEvent(value: MatchEventFragment.Value, playerMapper: TeamInfoMapper): EventValue = when {
    value.asStatBreakStart != null -> value.asStatBreakStart.run {
        match.event.PeriodScoreEntity().apply {
            period = value.asStatBreakStart?.period
            // valueOf throws on a name that is not a MatchPeriod constant, and the catch turns
            // that into REGULAR_PERIOD; a null periodType makes ?.run return null, and the elvis
            // gives the same default.
            periodType = try {
                value.asStatBreakStart?.periodType?.run { app.sports.entity.MatchPeriod.valueOf(this) }
            } catch (ex: Throwable) {
                app.sports.entity.MatchPeriod.REGULAR_PERIOD
            } ?: app.sports.entity.MatchPeriod.REGULAR_PERIOD
            // Missing scores become 0 rather than null, so a break with no score data reads as
            // 0–0.
            homeScore = value.asStatBreakStart?.homeScore ?: 0
            awayScore = value.asStatBreakStart?.awayScore ?: 0
        }
    }
    value.asStatInjury != null -> value.asStatInjury.run {
        match.event.CardEventEntity().apply {
            matchTime = value.asStatInjury?.matchTime
            // The nested statPlayer fragment may be null at any step of the safe-call chain, and
            // it is still handed to the mapper as is.
            player = playerMapper.map(value.asStatInjury?.player?.fragments?.statPlayer)
            team = value.asStatInjury?.team
        }
    }
    value.asStatInjuryReturn != null -> value.asStatInjuryReturn.run {
        match.event.InjuryEventEntity().apply {
            matchTime = value.asStatInjuryReturn?.matchTime
            player = playerMapper.map(value.asStatInjuryReturn?.player?.fragments?.statPlayer)
            team = value.asStatInjuryReturn?.team
        }
    }
    value.asStatFoul != null -> value.asStatFoul.run {
        // No fields are copied for this variant; only the entity type carries the event.
        match.event.ScorePairEntity()
    }
    value.asStatOffside != null -> value.asStatOffside.run {
        match.event.VarEventEntity().apply {
            matchTime = value.asStatOffside?.matchTime
            player = playerMapper.map(value.asStatOffside?.player?.fragments?.statPlayer)
            team = value.asStatOffside?.team
        }
    }
    value.asStatPenaltyShootout != null -> value.asStatPenaltyShootout.run {
        match.event.EventPenaltyShootoutEntity(
            playerMapper.map(value.asStatPenaltyShootout?.player?.fragments?.statPlayer),
            value.asStatPenaltyShootout?.team,
            try {
                // status is read through its enum name and matched by name against PenaltyResult;
                // a null status or a name with no PenaltyResult match both end as NOT_TAKEN_YET.
                value.asStatPenaltyShootout?.status?.name?.run { app.match.PenaltyResult.valueOf(this) }
            } catch (ex: Throwable) {
                app.match.PenaltyResult.NOT_TAKEN_YET
            } ?: app.match.PenaltyResult.NOT_TAKEN_YET,
        )
    }
    value.asStatPeriodStart != null -> value.asStatPeriodStart.run {
        match.event.PeriodEntity().apply {
            period = value.asStatPeriodStart?.period
            // Same parsing pattern as the break-start branch, but here the fallback for a null or
            // unknown period type is AWAITING_PENALTIES.
            periodType = try {
                value.asStatPeriodStart?.periodType?.run { app.sports.entity.MatchPeriod.valueOf(this) }
            } catch (ex: Throwable) {
                app.sports.entity.MatchPeriod.AWAITING_PENALTIES
            } ?: app.sports.entity.MatchPeriod.AWAITING_PENALTIES
        }
    }
    value.asStatRedCard != null -> value.asStatRedCard.run {
        match.event.OwnGoalEventEntity().apply {
            matchTime = value.asStatRedCard?.matchTime
            player = playerMapper.map(value.asStatRedCard?.player?.fragments?.statPlayer)
            team = value.asStatRedCard?.team
        }
    }
    value.asStatScoreChange != null -> value.asStatScoreChange.run {
        // The scorer and the assist each go through the player mapper, and matchTime is assigned
        // afterwards in apply.
        match.event.EventScoreChangeEntity(
            team = value.asStatScoreChange?.team,
            period = value.asStatScoreChange?.period,
            goalScorer = playerMapper.map(value.asStatScoreChange?.goalScorer?.fragments?.statPlayer),
            assist = playerMapper.map(value.asStatScoreChange?.assist?.fragments?.statPlayer),
        ).apply { matchTime = value.asStatScoreChange?.matchTime }
    }
    value.asStatShotOffTarget != null -> value.asStatShotOffTarget.run {
        match.event.PenaltyEventEntity().apply {
            matchTime = value.asStatShotOffTarget?.matchTime
        }
    }
    value.asStatShotOnTarget != null -> value.asStatShotOnTarget.run {
        match.event.SaveEventEntity().apply {
            matchTime = value.asStatShotOnTarget?.matchTime
        }
    }
    value.asStatSubstitution != null -> value.asStatSubstitution.run {
        match.event.EventSubstitutionEntity(
            matchTime = value.asStatSubstitution?.matchTime,
            team = value.asStatSubstitution?.team,
            playerIn = playerMapper.map(value.asStatSubstitution?.playerIn?.fragments?.statPlayer),
            playerOut = playerMapper.map(value.asStatSubstitution?.playerOut?.fragments?.statPlayer),
        ).apply { matchTime = value.asStatSubstitution?.matchTime }
    }
    value.asStatBasic != null -> value.asStatBasic.run {
        // Built with no fields from the variant.
        match.event.BasicEventEntity()
    }
    value.asStatYellowCard != null -> value.asStatYellowCard.run {
        match.event.PassEventEntity().apply {
            player = playerMapper.map(value.asStatYellowCard?.player?.fragments?.statPlayer)
            team = value.asStatYellowCard?.team
            matchTime = value.asStatYellowCard?.matchTime
        }
    }
    value.asStatYellowRedCard != null -> value.asStatYellowRedCard.run {
        match.event.FoulEventEntity().apply {
            player = playerMapper.map(value.asStatYellowRedCard?.player?.fragments?.statPlayer)
            team = value.asStatYellowRedCard?.team
            matchTime = value.asStatYellowRedCard?.matchTime
        }
    }
    value.asStatCornerKick != null -> value.asStatCornerKick.run {
        // Only team and player are set here; matchTime is left at the entity's default.
        match.event.GoalEventEntity().apply {
            team = value.asStatCornerKick?.team
            player = playerMapper.map(value.asStatCornerKick?.player?.fragments?.statPlayer)
        }
    }
    else -> match.event.EmptyEventEntity()
}
