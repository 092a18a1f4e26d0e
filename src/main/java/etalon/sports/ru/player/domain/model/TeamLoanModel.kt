package etalon.sports.ru.player.domain.model

data class TeamLoanModel(val id: String?, val name: String?)
