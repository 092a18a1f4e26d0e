package standings

import com.google.gson.annotations.SerializedName

data class TeamImage(
        @SerializedName("main") val main: String?
)
