/*
 * Turns one JSON inline element into a BlockElementEntity: "type" picks TextEntity, LinkEntity or
 * UnknownElementEntity for the "value" element, and "type" and "raw" stay on the wrapper. An
 * element without "type" becomes an empty BlockElementEntity.
 */
package app.content.blocks

import app.blog.model.BlockElementEntity
import app.blog.model.InlineEntity
import app.blog.model.LinkEntity
import app.blog.model.TextEntity
import app.blog.model.UnknownElementEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class InlineItemDeserializer : JsonDeserializer<BlockElementEntity> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BlockElementEntity {
        if (json.asJsonObject.get("type") == null) {
            return BlockElementEntity()
        }

        val type = json.asJsonObject.get("type").asString
        val raw = json.asJsonObject.get("raw").asString
        // Unlike block values, this element goes to the context as-is, without an object or null
        // check, so its shape is left to the chosen entity class.
        val value = json.asJsonObject.get("value")

        // The inline element class is picked by its type
        val inline: InlineEntity = when (type) {
            "text" -> context.deserialize(value, TextEntity::class.java)
            "link" -> context.deserialize(value, LinkEntity::class.java)
            else -> context.deserialize(value, UnknownElementEntity::class.java)
        }

        return BlockElementEntity(type, raw, inline)
    }

}
