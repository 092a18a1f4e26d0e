package status

import com.google.gson.annotations.SerializedName

/** The post editor page's state, as its script hands it over in JSON. */
data class CheckStatusModel(
    @SerializedName("success") val success: Boolean,
    @SerializedName("status") val status: Status
) {
    /** The page's state code, such as WAITING or NOT_AUTHORIZED. */
    data class Status(
        @SerializedName("code") val code: String
    )
}
