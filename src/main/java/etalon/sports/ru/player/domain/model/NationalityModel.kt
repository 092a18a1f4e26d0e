package etalon.sports.ru.player.domain.model

import java.io.Serializable

data class NationalityModel(val avatar: AvatarModel?) : Serializable
