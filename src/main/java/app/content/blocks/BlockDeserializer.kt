/*
 * Turns one JSON content block into a BlockBodyEntity whose content class is picked from the
 * block's "type" string. deserialize reads "type" and "raw" first. When "value" is present and is
 * neither JSON null nor an array, it is read as an object and handed to the Gson context with the
 * entity class for that type. Otherwise defaultBlock supplies an empty UnknownBodyEntity. Polls
 * also need an "id", and iframes whose "source" contains "dugout" become DugoutEntity; any
 * unlisted type falls to UnknownBodyEntity.
 */
package app.content.blocks

import app.blog.model.BlockBodyEntity
import app.blog.model.BlockContent
import app.blog.model.BulletListEntity
import app.blog.model.DugoutEntity
import app.blog.model.IframeEntity
import app.blog.model.ImageEntity
import app.blog.model.InstagramEntity
import app.blog.model.LinkedImageEntity
import app.blog.model.ParagraphEntity
import app.blog.model.PollEntity
import app.blog.model.SubtitleEntity
import app.blog.model.TwitterEntity
import app.blog.model.UnknownBodyEntity
import app.blog.model.YoutubeEntity
import app.blog.model.AdEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class BlockDeserializer : JsonDeserializer<BlockBodyEntity> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BlockBodyEntity {
        // A block without a "type" key returns an empty BlockBodyEntity before "raw" is read, so
        // it never reaches the type switch.
        if (json.asJsonObject.get("type") == null) {
            return BlockBodyEntity()
        }

        val type = json.asJsonObject.get("type").asString
        // Every typed block must also carry "raw": Gson's get returns null for a missing key, and
        // asString on it throws.
        val raw = json.asJsonObject.get("raw").asString

        // Assigned exactly once by the branches below, which is why it can be a val declared ahead
        // of them.
        val block: BlockContent

        if (json.asJsonObject.has("value")) {
            val isNullValue =
                json.asJsonObject.get("value").isJsonNull
            val isArrayValue =
                json.asJsonObject.get("value").isJsonArray

            // Only an object value is dispatched by type; for example
            // {"type":"image","raw":"x","value":[]} yields UnknownBodyEntity content, while the
            // wrapper still keeps type "image".
            block = if (!isNullValue && !isArrayValue) {
                val value = json.asJsonObject.getAsJsonObject("value")
                // Type strings match exactly and case-sensitively, so "Image" goes to the else
                // branch.
                when (type) {
                    "paragraph" -> context.deserialize(
                        value,
                        ParagraphEntity::class.java
                    )
                    "image" -> context.deserialize(
                        value,
                        ImageEntity::class.java
                    )
                    "linked-image" -> context.deserialize(
                        value,
                        LinkedImageEntity::class.java
                    )
                    "instagram" -> context.deserialize(
                        value,
                        InstagramEntity::class.java
                    )
                    "poll" -> {
                        // A present "id": null still counts, because Gson's get returns JsonNull
                        // rather than null for it; only a missing key demotes the poll to
                        // UnknownBodyEntity.
                        val hasId = value.get("id") != null

                        if (hasId) {
                            context.deserialize(value, PollEntity::class.java)
                        } else {
                            context.deserialize(
                                value,
                                UnknownBodyEntity::class.java
                            )
                        }
                    }
                    "list" -> context.deserialize(
                        value,
                        BulletListEntity::class.java
                    )
                    "ad" -> context.deserialize(value, AdEntity::class.java)
                    "twitter" -> context.deserialize(
                        value,
                        TwitterEntity::class.java
                    )
                    "youtube" -> context.deserialize(
                        value,
                        YoutubeEntity::class.java
                    )
                    "iframe" -> {
                        // The source check is a case-sensitive substring match, so "xdugouty"
                        // selects DugoutEntity and "Dugout" does not.
                        val isDugout = isDugoutSource(value)
                        if (isDugout) {
                            context.deserialize(
                                value,
                                DugoutEntity::class.java
                            )
                        } else {
                            context.deserialize(
                                value,
                                IframeEntity::class.java
                            )
                        }
                    }
                    "subtitle" -> context.deserialize(
                        value,
                        SubtitleEntity::class.java
                    )
                    else -> context.deserialize(
                        value,
                        UnknownBodyEntity::class.java
                    )
                }
            } else {
                // A JSON null or array value also gets the empty fallback content.
                defaultBlock(context)
            }
        } else {
            // Same fallback when the "value" key is absent altogether.
            block = defaultBlock(context)
        }

        // type and raw are the original strings even when the content is the unknown fallback, so
        // callers can still see which type was not recognized.
        return BlockBodyEntity(type, raw, block)
    }

    /**
     * Builds the fallback through Gson from an empty object, so UnknownBodyEntity gets Gson's
     * default field values exactly as in the else branch.
     */
    private fun defaultBlock(context: JsonDeserializationContext): BlockContent {
        return context.deserialize(JsonObject(), UnknownBodyEntity::class.java)
    }

    /**
     * True only when "source" exists and its string contains "dugout"; a missing key gives false.
     * The return@run leaves the run lambda, whose value is then returned by the function.
     */
    private fun isDugoutSource(body: JsonObject): Boolean {
        return body.run {
            if (has(BODY_SOURCE)) {
                val source = get(BODY_SOURCE).asString
                if (source.contains("dugout")) {
                    return@run true
                }
            }
            false
        }
    }

    companion object {
        /**
         * Key in an iframe value that holds its source string.
         */
        private const val BODY_SOURCE = "source"
    }
}
