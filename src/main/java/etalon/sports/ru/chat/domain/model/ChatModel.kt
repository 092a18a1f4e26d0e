package etalon.sports.ru.chat.domain.model

/** The chat screen's name for a chat message. */
typealias ChatModel = ChatMessageItem
