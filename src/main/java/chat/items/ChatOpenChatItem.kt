package chat.items

/** A chat room in the room list: its title, pin and latest message. */
data class ChatOpenChatItem(
    val id: String,
    val title: String,
    val isPinned: Boolean,
    val chats: ChatMessageItem?,
    val hasNewMessage: Boolean
)
