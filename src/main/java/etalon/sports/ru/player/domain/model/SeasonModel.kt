package etalon.sports.ru.player.domain.model

import java.io.Serializable

data class SeasonModel(val name: String, val shortName: String, val tournament: TournamentModel?) : Serializable {
    /** The season a career row is filed under: its short name, such as 24/25. */
    val date: String get() = shortName
}
