/*
 * Chat screen callbacks, each a no-op by default, so implementers override only what they need.
 */
package app.chat.viewmodel

interface ChatView {
    fun setChatTitle(chatId: String, title: String) {}
    fun updateMessage(chatId: String, messageId: String, fromPush: Boolean) {}
    fun openChatMessage(chatId: String, messageId: String, isOwn: Boolean) {}
}
