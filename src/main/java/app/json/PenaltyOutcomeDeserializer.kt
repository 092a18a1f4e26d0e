/*
 * Maps a penalty outcome string to PenaltyResult, ignoring case: "Scored" gives SCORED, "missed"
 * gives MISSED, and any other string gives NOT_TAKEN_YET rather than an error.
 */
package app.json

import app.match.PenaltyResult
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class PenaltyOutcomeDeserializer : JsonDeserializer<PenaltyResult> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PenaltyResult = when (json.asString.lowercase()) {
        "scored" -> PenaltyResult.SCORED
        "missed" -> PenaltyResult.MISSED
        else -> PenaltyResult.NOT_TAKEN_YET
    }

    companion object
}
