package etalon.sports.ru.chat.domain.model

/** The order a page of messages is read in; the names match the schema's SortOrder. */
enum class MessageSort { NEWEST, OLDEST }
