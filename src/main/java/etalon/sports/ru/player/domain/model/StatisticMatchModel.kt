package etalon.sports.ru.player.domain.model

import java.io.Serializable

/**
 * A player's numbers in one match; a count the server left out is 0.
 */
data class StatisticMatchModel(
    val shotsOnGoal: Int,
    val goalsScored: Int,
    val yellowCards: Int,
    val shotsFacedSaved: Int,
    val goalsConceded: Int,
    val foulsCommitted: Int,
    val yellowRedCards: Int,
    val redCards: Int,
    val offsides: Int,
    val assists: Int
) : Serializable {
    val goals: Int get() = goalsScored

    /** A goalkeeper's saves: the shots on his goal that he kept out. */
    val saves: Int get() = shotsFacedSaved

    /** 1 when the player's side conceded no goal in the match. */
    val cleanSheets: Int get() = if (goalsConceded == 0) 1 else 0

    /** The server's match statistics carry no penalty count. */
    val penalties: Int get() = 0
}
