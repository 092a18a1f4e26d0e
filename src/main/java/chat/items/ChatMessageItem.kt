package chat.items

import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/** One message of a chat room as the chat shows it. */
data class ChatMessageItem(
    val messageId: String,
    val chatId: String,
    val time: Long,
    val text: String,
    val user: UserModel,
    val parentMessage: ParentChatItem?,
    val likesCount: Int,
    val userReaction: ReactionType,
    val edited: Boolean,
    val deleted: Boolean,
    val chatTitle: String?
)
