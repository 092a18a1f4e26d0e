/*
 * Lists the callbacks ChatPresenter uses to show a sent message, progress and errors.
 */
package chat2

import base.DataView
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem

interface ChatView : DataView {
    fun showMessage(chat: ChatOpenChatItem, message: ChatMessageItem)
    fun showProgress(show: Boolean)
    fun showError(error: Throwable)
}
