package etalon.sports.ru.player.domain.model

data class YearTeamModel(val playerSeasonStats: List<PlayerSeasonStatModel>)
