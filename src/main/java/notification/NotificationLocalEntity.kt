package notification

import etalon.sports.ru.ObjectType
import v8.c_2

/**
 * Storage for notify
 */
data class NotificationLocalEntity(
    @c_2("title")
    val title: String,

    @c_2("text")
    val text: String,

    @c_2("objectClass")
    val objectClass: ObjectType,

    @c_2("objectId")
    val objectId: String
)
