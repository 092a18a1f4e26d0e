package api.response

import com.google.gson.annotations.SerializedName

/**
 * Содержит ошибку ответа.
 */
data class ErrorResponse(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("extensions")
    val extensions: ExtensionsResponse? = null,
)
