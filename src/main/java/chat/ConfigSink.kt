/*
 * Declares chat operations addressed by chat id: loading the chat or its latest messages, paging
 * from a message or a Long cursor, sending, editing and deleting messages, and connecting and
 * detaching, with a reply message id and edit text held as settable state.
 */
package chat

import etalon.sports.ru.ObjectType

interface ConfigSink {

    fun loadLastMessages(chatId: String)
    val replyMessageId: String?
    fun setReplyMessageId(messageId: String?)
    fun loadChat(chatId: String)
    fun loadMessagesFrom(chatId: String, messageId: String)
    fun deleteMessage(objectType: ObjectType, chatId: String, messageId: String)
    /**
     * Edits the message set by setReplyMessageId.
     */
    fun editMessage(objectType: ObjectType, chatId: String, text: String)

    fun sendMessage(chatId: String, text: String)
    fun loadPrevious(chatId: String, cursor: Long)
    fun loadNext(chatId: String, cursor: Long)
    fun connect(chatId: String)

    fun detach()
    fun setEditMessageText(text: String?)
}
