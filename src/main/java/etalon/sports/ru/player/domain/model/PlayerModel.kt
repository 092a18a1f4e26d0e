package etalon.sports.ru.player.domain.model

import sports.position.PlayerPosition

/**
 * A player's profile: personal data, season and total statistics, last matches and careers.
 */
data class PlayerModel(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val avatar: AvatarModel?,
    val position: PlayerPosition,
    val dateOfBirth: String,
    val picture: AvatarModel?,
    val nationality: List<NationalityModel?>,
    val careerStat: List<PlayerSeasonStatModel>,
    val stat: PlayerTotalStatModel,
    val lastMatches: List<LastMatchesModel>,
    val careers: List<PlayerCareerModel?>,
    val statByYearTeam: List<StatByYearTeamModel>
)
