package app.chat.ui

import etalon.sports.ru.chat.domain.model.ChatMessageItem

// A chat message's fields under the names the user's comments rows read them by: the chat room
// it was written in, its date and the author's status mark.

val ChatMessageItem.parentTitle: String get() = chatTitle.orEmpty()
val ChatMessageItem.parentId: String get() = chatId
val ChatMessageItem.date: Long get() = time
val ChatMessageItem.isStatusVisible: Boolean get() = user.banned != null
