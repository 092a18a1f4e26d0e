package entity

import com.google.gson.annotations.SerializedName

/** An image (logo, kit or avatar): its main url. */
data class LogoEntity(
    @SerializedName("main")
    val main: String
)
