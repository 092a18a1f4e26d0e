package etalon.sports.ru.player.domain.model

data class TournamentModel(val name: String)
