package etalon.sports.ru.match.model

/** A team on one side of a match, with its last five results. */
data class TeamModel(
    val id: String,
    val name: String,
    val logo: LogoModel?,
    val kit: LogoModel?,
    val lastFive: List<LastFiveModel>
)
