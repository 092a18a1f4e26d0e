/*
 * Turns one JSON event object into a TimestampedEventEntity for Gson. deserialize reads the id and
 * unix_time fields, then lowercases the type string and uses it to pick the entity class for the
 * value field. That class is handed to the Gson context, so nested types go through whatever
 * adapters that Gson instance has registered. Type strings not in the companion's list fall back
 * to EmptyEventEntity. An object with no type key at all yields an entity typed as unknown, with
 * no value passed.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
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
import match.event.EventPenaltyShootoutEntity as PenaltyShootoutEntity
import match.event.PeriodEntity
import match.event.PeriodScoreEntity
import match.event.SaveEventEntity
import match.event.ScorePairEntity
import match.event.EventScoreChangeEntity as ScoreChangeEntity
import match.event.EventSubstitutionEntity as SubstitutionEntity
import match.event.TimestampedEventEntity
import match.event.VarEventEntity

internal class EventDeserializer : JsonDeserializer<TimestampedEventEntity> {

    /**
     * Requires json to be an object with id and unix_time present; get returns null for a missing
     * key, and the asString or asLong call on it then fails, aborting the whole parse.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimestampedEventEntity {
        val root = json.asJsonObject
        val id = root.get(K_ID).asString
        val time = root.get(K_UNIX_TIME).asLong
        // Only an absent type key skips this block; the safe call does not guard the id, time or
        // value fields.
        root.get(K_TYPE)?.let { typeJson ->
            val typeString = typeJson.asString
            val event = root.get(K_VALUE)
            // Matching uses the lowercased string while the stored type keeps the original
            // spelling: "Score_Change" selects ScoreChangeEntity and is saved as "Score_Change".
            val eventValue: EventValue = when (typeString.lowercase()) {
                // Both score change strings share one entity class, so an update and a first
                // change parse the same way.
                TYPE_SCORE_CHANGE, TYPE_UPDATE_SCORE_CHANGE -> context.deserialize(
                    event,
                    ScoreChangeEntity::class.java
                )
                // The class named in each branch is the only thing that sets the result's value
                // type; adding a type needs both a constant below and a branch here.
                TYPE_MATCH_ENDED -> context.deserialize(event, ScorePairEntity::class.java)
                TYPE_PENALTY_SHOOTOUT -> context.deserialize(event, PenaltyShootoutEntity::class.java)
                TYPE_SHOT_OFF_TARGET -> context.deserialize(event, PenaltyEventEntity::class.java)
                TYPE_SHOT_ON_TARGET -> context.deserialize(event, SaveEventEntity::class.java)
                TYPE_CORNER_KICK -> context.deserialize(event, GoalEventEntity::class.java)
                TYPE_RED_CARD -> context.deserialize(event, OwnGoalEventEntity::class.java)
                TYPE_YELLOW_CARD -> context.deserialize(event, PassEventEntity::class.java)
                TYPE_YELLOW_RED_CARD -> context.deserialize(event, FoulEventEntity::class.java)
                TYPE_INJURY -> context.deserialize(event, CardEventEntity::class.java)
                TYPE_INJURY_RETURN -> context.deserialize(event, InjuryEventEntity::class.java)
                TYPE_SUBSTITUTION -> context.deserialize(event, SubstitutionEntity::class.java)
                TYPE_OFFSIDE -> context.deserialize(event, VarEventEntity::class.java)
                TYPE_PERIOD_START -> context.deserialize(event, PeriodEntity::class.java)
                TYPE_BREAK_START -> context.deserialize(event, PeriodScoreEntity::class.java)
                TYPE_VIDEO_ASSISTANT_REFEREE ->
                    context.deserialize(event, BasicEventEntity::class.java)
                else -> context.deserialize(event, EmptyEventEntity::class.java)
            }
            return TimestampedEventEntity(id, typeString, time, eventValue)
        }
        // Reached only when the type key is absent; value is not read, and the unknown label is
        // stored as the type.
        return TimestampedEventEntity(id, K_UNKNOWN, time)
    }

    /**
     * Keys and type strings; every TYPE_ value is lowercase, which the lowercase match in
     * deserialize depends on.
     */
    companion object {

        private const val K_ID = "id"

        private const val K_UNIX_TIME = "unix_time"

        private const val K_TYPE = "type"

        private const val K_VALUE = "value"

        private const val K_UNKNOWN = "unknown"

        private const val TYPE_UPDATE_SCORE_CHANGE = "update_score_change"

        private const val TYPE_SCORE_CHANGE = "score_change"

        private const val TYPE_MATCH_ENDED = "match_ended"

        private const val TYPE_PENALTY_SHOOTOUT = "penalty_shootout"

        private const val TYPE_SHOT_OFF_TARGET = "shot_off_target"

        private const val TYPE_SHOT_ON_TARGET = "shot_on_target"

        private const val TYPE_CORNER_KICK = "corner_kick"

        private const val TYPE_YELLOW_CARD = "yellow_card"

        private const val TYPE_YELLOW_RED_CARD = "yellow_red_card"

        private const val TYPE_RED_CARD = "red_card"

        private const val TYPE_INJURY = "injury"

        private const val TYPE_INJURY_RETURN = "injury_return"

        private const val TYPE_SUBSTITUTION = "substitution"

        private const val TYPE_OFFSIDE = "offside"

        private const val TYPE_PERIOD_START = "period_start"

        private const val TYPE_BREAK_START = "break_start"

        private const val TYPE_VIDEO_ASSISTANT_REFEREE = "video_assistant_referee"
    }
}
