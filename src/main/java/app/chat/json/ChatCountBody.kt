/*
 * Gson payload for LEFT_USER and JOIN_USER chat events, carrying one count.
 */
package app.chat.json

import event.entity.ChatEventBody
import com.google.gson.annotations.SerializedName

class ChatCountBody(
        @SerializedName("count")
        val count: Int = 0
): ChatEventBody
