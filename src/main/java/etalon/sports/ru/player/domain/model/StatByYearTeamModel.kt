package etalon.sports.ru.player.domain.model

data class StatByYearTeamModel(val year: String, val teams: List<YearTeamModel>)
