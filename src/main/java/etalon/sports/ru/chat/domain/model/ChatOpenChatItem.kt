package etalon.sports.ru.chat.domain.model

/**
 * A chat room row: its latest messages, pin and new-message state. enabled is the room's
 * not-muted state, which the room list keeps apart from the server's data.
 */
data class ChatOpenChatItem(
    val id: String,
    val title: String,
    val isPinned: Boolean,
    val chats: List<ChatMessageItem> = emptyList(),
    val hasNewMessage: Boolean = false
) {
    var enabled: Boolean = true

    val lastMessage: ChatMessageItem?
        get() = chats.maxByOrNull { it.time }
}
