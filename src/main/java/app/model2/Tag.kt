package app.model2

import etalon.sports.ru.content.enums.TagTypeEnum

/** A tag of a news item or blog post. */
data class Tag(
    val id: String,
    val name: String,
    val type: TagTypeEnum,
    val node: ContentNode,
)
