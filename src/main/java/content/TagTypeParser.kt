/*
 * Parses a string into a tag type by exact enum constant name, returning NONE for any name that
 * doesn't match.
 */
package content

import etalon.sports.ru.content.enums.TagTypeEnum

fun String.parseTagType(): TagTypeEnum = try {
    TagTypeEnum.valueOf(this)
} catch (exception: IllegalArgumentException) {
    TagTypeEnum.NONE
}
