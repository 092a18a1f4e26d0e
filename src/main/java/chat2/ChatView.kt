package chat2

import base.DataView
import chatmodel.ChatMessageItem
import chatmodel.ChatOpenChatItem

/**
 * Screen contract the chat presenter drives while loading a room and sending its first message.
 */
interface ChatView : DataView {
    fun showMessage(chat: ChatOpenChatItem, message: ChatMessageItem)
    fun showProgress(show: Boolean)
    fun showError(error: Throwable)
}
