package etalon.sports.ru.player.domain.model

data class NationalityModel(val avatar: AvatarModel?)
