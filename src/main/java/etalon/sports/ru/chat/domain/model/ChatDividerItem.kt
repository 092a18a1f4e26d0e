package etalon.sports.ru.chat.domain.model

/** A row that stands in for a deleted message. */
class ChatDividerItem
