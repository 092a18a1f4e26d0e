package api.response

import com.google.gson.annotations.SerializedName

/**
 * Обёртка ответа: данные и список ошибок.
 */
class GraphResponse<T>(
    @SerializedName("data")
    val data: T? = null,

    @SerializedName("errors")
    val errors: List<ErrorResponse>? = null,
)
