package api.response

import com.google.gson.annotations.SerializedName
import status.BanStatus

/**
 * Содержит статус из дополнительных данных ошибки. Может быть null.
 */
data class ExtensionsResponse(
    @SerializedName("statusString")
    val status: BanStatus? = null,
)
