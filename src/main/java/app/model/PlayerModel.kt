/*
 * Player data read by Gson, each field bound by its field-level annotation to the JSON key of the
 * same name; Gson does not enforce Kotlin non-null types.
 */
package app.model

data class PlayerModel(
    @field:com.google.gson.annotations.SerializedName("id") val id: String,
    @field:com.google.gson.annotations.SerializedName("name") val name: String,
    @field:com.google.gson.annotations.SerializedName("firstName") val firstName: String,
    @field:com.google.gson.annotations.SerializedName("lastName") val lastName: String,
    @field:com.google.gson.annotations.SerializedName("avatar") val avatar: LogoModel,
)
