package chat.items

import etalon.sports.ru.user.domain.model.UserModel

/** The message a chat message replies to, as the chat shows it above the reply. */
data class ParentChatItem(
    val id: String,
    val chatId: String,
    val time: Long,
    val text: String,
    val user: UserModel,
    val edited: Boolean,
    val deleted: Boolean
)
