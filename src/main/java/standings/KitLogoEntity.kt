package standings

import com.google.gson.annotations.SerializedName

/** A team's logo or kit image in a standing: its main url. */
data class KitLogoEntity(
        @SerializedName("main") val url: String
)
