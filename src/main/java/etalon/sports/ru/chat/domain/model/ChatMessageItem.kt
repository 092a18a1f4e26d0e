package etalon.sports.ru.chat.domain.model

import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/**
 * A chat message as the chat screens show it. Only the text changes in place, after an edit.
 */
data class ChatMessageItem(
    val messageId: String,
    val chatId: String,
    val time: Long,
    var text: String,
    val user: UserModel,
    val parentMessage: ParentChatItem?,
    val likesCount: Int = 0,
    val userReaction: ReactionType = ReactionType.NONE,
    val edited: Boolean,
    val deleted: Boolean,
    val chatTitle: String? = null
) {
    fun updateText(text: String) {
        this.text = text
    }
}
