package app.model

/**
 * Every field, including avatar, is declared non-null.
 */
data class PlayerModel(
    @field:v8.c_2("id") val id: String,
    @field:v8.c_2("name") val name: String,
    @field:v8.c_2("firstName") val firstName: String,
    @field:v8.c_2("lastName") val lastName: String,
    @field:v8.c_2("avatar") val avatar: AvatarModel,
)
