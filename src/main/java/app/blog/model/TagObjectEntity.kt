/*
 * Tag target: an enum type plus an optional TagValue payload, null by default.
 */
package app.blog.model

import com.google.gson.annotations.SerializedName
import etalon.sports.ru.content.enums.TagTypeEnum

data class TagObjectEntity(
    @SerializedName("type") val type: TagTypeEnum,
    @SerializedName("value") val value: TagValue? = null
)
