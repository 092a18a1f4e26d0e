/*
 * Converts one timed match event into a timestamped event entity, adding score-change details only
 * when the event's value is a stat score change.
 */
package app.mapping3

import app.fragments.OtherMatchTourMatchesFragment
import app.mapping4.TeamInfoMapper
import match.event.EventScoreChangeEntity
import match.event.TimestampedEventEntity

fun OtherMatchTourMatchesFragment.Event.toPlayerModel(playerMapper: TeamInfoMapper): TimestampedEventEntity =
    with(this) {
        // A null value, or one of any other kind, leaves valueMapped null.
        val valueMapped = value?.asStatScoreChange?.let {
            val scoreChange = it.fragments?.statScoreChangeFragment
            EventScoreChangeEntity(
                team = scoreChange?.team,
                period = scoreChange?.period,
                goalScorer = playerMapper.map(scoreChange?.goalScorer?.fragments?.statPlayerFragment),
                assist = playerMapper.map(scoreChange?.assist?.fragments?.statPlayerFragment)
            )
        }
        // A missing periodType becomes an empty type string.
        TimestampedEventEntity(
            id = id,
            type = periodType ?: "",
            timestamp = unix_time.toLong(),
            value = valueMapped
        )
    }
