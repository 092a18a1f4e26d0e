package status

import com.google.gson.annotations.SerializedName

/** The post editor page's answer to a publish, as its script hands it over in JSON. */
data class Model(
    @SerializedName("success") val success: Boolean,
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String
)
