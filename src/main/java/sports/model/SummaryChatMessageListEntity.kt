/*
 * Wraps the chat messages under the JSON key "list", with an immutable empty list as the
 * constructor default.
 */
package sports.model

import com.google.gson.annotations.SerializedName
import java.util.Collections

data class SummaryChatMessageListEntity(
    @SerializedName("list") val list: List<SummaryChatMessageEntity> = Collections.emptyList()
)
