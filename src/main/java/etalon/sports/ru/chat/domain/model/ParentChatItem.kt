/*
 * An immutable holder for the message a reply quotes; isDeleted is a read-only alias of deleted,
 * so the two always agree.
 */
package etalon.sports.ru.chat.domain.model

import etalon.sports.ru.user.domain.model.UserModel

/** The message a reply quotes. */
data class ParentChatItem(
    val id: String,
    val chatId: String,
    val time: Long,
    val text: String,
    val user: UserModel,
    val edited: Boolean,
    val deleted: Boolean
) {
    val isDeleted: Boolean get() = deleted
}
