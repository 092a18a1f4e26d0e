package app.chat.model

/** A chat message as the user's comments list shows it (the chat screens' ChatMessageItem). */
typealias ChatMessageItem = etalon.sports.ru.chat.domain.model.ChatMessageItem
