package etalon.sports.ru.content.enums

/**
 * What a tag points at; NONE when the tag carries no typed object.
 */
enum class TagTypeEnum {
    PLAYER,
    TEAM,
    TOURNAMENT,
    NONE
}
