package etalon.sports.ru

/** The kind of object a comment, reaction or push belongs to; names match the backend's object classes. */
enum class ObjectType {
    NEWS,
    BLOGPOST,
    COMMENT,
    CHAT,
    UNKNOWN
}
