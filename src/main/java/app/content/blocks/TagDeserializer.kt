/*
 * Builds a TagEntity from JSON with a required "id" and "title" and an optional "object"
 * describing what the tag refers to. When that object has both "type" and "value", parseTagType
 * maps the type string to a TagTypeEnum. createTag then deserializes the value into the player,
 * team or tournament entity for that enum, or into EmptyEntity for any other enum value. Otherwise
 * the tag gets a TagObjectEntity of NONE with no value.
 */
package app.content.blocks

import app.blog.model.EmptyEntity
import app.blog.model.TagEntity
import app.blog.model.TagObjectEntity
import app.blog.model.TagPlayerEntity
import app.blog.model.TagTeamEntity
import app.blog.model.TagTournamentEntity
import app.blog.model.TagValue
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import content.parseTagType
import etalon.sports.ru.content.enums.TagTypeEnum
import java.lang.reflect.Type

class TagDeserializer : JsonDeserializer<TagEntity> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TagEntity {
        val body = json.asJsonObject
        val id = body.get("id").asString
        val title = body.get("title").asString

        // A missing or JSON-null "object" becomes Kotlin null, so the safe calls below skip every
        // later step instead of throwing.
        val rawObject: JsonObject? = body.get("object")?.takeUnless { it.isJsonNull }?.asJsonObject
        val rawObjectType: String? = rawObject?.get("type")?.asString
        val rawObjectValue: JsonElement? = rawObject?.get("value")

        val tagObject: TagObjectEntity =
            if (rawObjectType != null && rawObjectValue != null) {
                val tte: TagTypeEnum = parseTagType(rawObjectType)
                createTag(tte, context, rawObjectValue)
            } else {
                // For example, {"id":"1","title":"t","object":{"type":"team"}} has no value and
                // lands here with NONE.
                TagObjectEntity(TagTypeEnum.NONE)
            }

        return TagEntity(id, title, tagObject)
    }


    private fun createTag(tte: TagTypeEnum, context: JsonDeserializationContext, element: JsonElement): TagObjectEntity {
        val value: TagValue = when (tte) {
            TagTypeEnum.PLAYER -> context.deserialize(element, TagPlayerEntity::class.java)
            TagTypeEnum.TEAM -> context.deserialize(element, TagTeamEntity::class.java)
            TagTypeEnum.TOURNAMENT -> context.deserialize(element, TagTournamentEntity::class.java)
            else -> context.deserialize(element, EmptyEntity::class.java)
        }
        return TagObjectEntity(tte, value)
    }
}
