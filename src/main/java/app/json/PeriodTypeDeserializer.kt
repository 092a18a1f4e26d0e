/*
 * Maps a period string to MatchPeriod ignoring case; only penalties, overtime and
 * awaiting_penalties have their own values, so "Overtime" gives OVERTIME while any unlisted
 * string, such as "first_half", falls back to REGULAR_PERIOD.
 */
package app.json

import app.sports.entity.MatchPeriod
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class PeriodTypeDeserializer : JsonDeserializer<MatchPeriod> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MatchPeriod = when (json.asString
        .lowercase()) {
        "penalties" -> MatchPeriod.PENALTIES
        "overtime" -> MatchPeriod.OVERTIME
        "awaiting_penalties" -> MatchPeriod.AWAITING_PENALTIES
        else -> MatchPeriod.REGULAR_PERIOD
    }

    companion object
}
