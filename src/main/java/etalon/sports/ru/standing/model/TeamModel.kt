package etalon.sports.ru.standing.model

/** A team in a standing line, with its last five results. */
data class TeamModel(
    val id: String,
    val name: String,
    val logo: LogoModel,
    val kit: LogoModel,
    val lastFive: List<LastModel>
) {
    val lastMatches: List<LastModel> get() = lastFive
}
