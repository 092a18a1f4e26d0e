package etalon.sports.ru.player.domain.model

import java.io.Serializable

data class NationalityModel(val avatar: AvatarModel?) : Serializable {
    /** The nation's flag; an empty picture when the server sent none. */
    val flag: AvatarModel get() = avatar ?: AvatarModel(null)
}
