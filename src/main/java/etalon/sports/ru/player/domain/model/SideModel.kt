package etalon.sports.ru.player.domain.model

data class SideModel(val team: TeamModel, val score: Int)
