package content

import etalon.sports.ru.content.enums.TagTypeEnum

/** The tag type a tag object's "type" names. */
fun parseTagType(name: String): TagTypeEnum = name.parseTagType()
