package etalon.sports.ru.chat.domain.model

import androidx.annotation.StringRes

/** A section label in the chat room list. */
data class ChatSystemItem(@StringRes val title: Int, val hasSeparator: Boolean)
