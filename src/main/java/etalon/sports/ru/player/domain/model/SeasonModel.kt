package etalon.sports.ru.player.domain.model

data class SeasonModel(val name: String, val shortName: String, val tournament: TournamentModel?)
