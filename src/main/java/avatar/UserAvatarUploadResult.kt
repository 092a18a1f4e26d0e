package avatar

import com.google.gson.annotations.SerializedName

/**
 * The upload endpoint's answer: the new avatar's address under "data"/"url".
 */
data class UserAvatarUploadResult(
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("url")
        val url: String
    )
}
