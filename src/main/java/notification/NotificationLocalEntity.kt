package notification

import etalon.sports.ru.ObjectType
import com.google.gson.annotations.SerializedName

/**
 * Storage for notify
 */
data class NotificationLocalEntity(
    @SerializedName("title")
    val title: String,

    @SerializedName("text")
    val text: String,

    @SerializedName("objectClass")
    val objectClass: ObjectType,

    @SerializedName("objectId")
    val objectId: String
)
