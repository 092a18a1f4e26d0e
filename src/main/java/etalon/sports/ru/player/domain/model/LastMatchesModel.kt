package etalon.sports.ru.player.domain.model

import java.io.Serializable

/**
 * One of a player's last matches: the match, the player's numbers in it and the team he played for.
 */
data class LastMatchesModel(
    val match: MatchModel,
    val stat: StatisticMatchModel,
    val team: TeamModel
) : Serializable {
    /** The player's figures in this match. */
    val stats: StatisticMatchModel get() = stat
}
