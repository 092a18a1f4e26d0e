/*
 * One chat message read from JSON: its chat id, its text and the posting user.
 */
package sports.model

import app.entity.UserEntity
import com.google.gson.annotations.SerializedName

data class SummaryChatMessageEntity(
    @SerializedName("chatId") val chatId: String,
    @SerializedName("text") val text: String,
    @SerializedName("user") val user: UserEntity
)
