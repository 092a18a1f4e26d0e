package app.content.blocks

import app.blog.model.BlockBodyEntity
import app.blog.model.BlockElementEntity
import app.blog.model.TagEntity
import app.json.EventDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import match.event.TimestampedEventEntity

/**
 * The app's Gson: body blocks, their inline elements and tags are read by their "type", as the
 * news and blog responses carry them; so are the match events the match cache stores.
 */
fun contentGson(): Gson = GsonBuilder()
    .registerTypeAdapter(BlockBodyEntity::class.java, BlockDeserializer())
    .registerTypeAdapter(BlockElementEntity::class.java, InlineItemDeserializer())
    .registerTypeAdapter(TagEntity::class.java, TagDeserializer())
    .registerTypeAdapter(TimestampedEventEntity::class.java, EventDeserializer())
    .create()
