/*
 * Lets Gson read a MatchStatus from a JSON string by passing the raw text, unchanged and not
 * lowercased, to SportConverter.parseMatchStatus, which alone decides the result.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import matchstatus.MatchStatus
import converter.SportConverter

internal class ValueDeserializer : JsonDeserializer<MatchStatus> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MatchStatus {
        return SportConverter.parseMatchStatus(json.asString)
    }

    companion object
}
