package etalon.sports.ru.chat.domain.model

/** A day label between messages; time in seconds. */
data class ChatNoticeItem(val date: Long)
