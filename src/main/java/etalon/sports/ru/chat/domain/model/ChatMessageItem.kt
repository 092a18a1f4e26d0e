package etalon.sports.ru.chat.domain.model

import etalon.sports.ru.user.domain.model.UserModel
import feedback.ReactionType

/**
 * A chat message as the chat screens show it. The text, the user's reaction with the count and the edited, new
 * and read marks change in place; the rows read the fields under their own names (id, replyTo, reaction, …).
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
    val chatTitle: String? = null,
    /** Replies to this message; the server sends no count, so it stays 0. */
    val repliesCount: Int = 0
) : base.ObservableModel {
    val id: String get() = messageId
    val objectId: String get() = chatId
    val createDate: Long get() = time
    val userModel: UserModel get() = user
    val author: UserModel get() = user
    val replyTo: ParentChatItem? get() = parentMessage
    val parent: ParentChatItem? get() = parentMessage
    val quotedChat: ParentChatItem? get() = parentMessage
    val isDeleted: Boolean get() = deleted

    var reaction: ReactionType = userReaction
    var reactionCount: Int = likesCount
    var isEdited: Boolean = edited

    /** Arrived live and not yet shown: its row flashes once. */
    var isNew: Boolean = false
    var hasRead: Boolean = false

    fun updateText(text: String) {
        this.text = text
    }
}
