/*
 * One formation line of players, where a null list renders an empty row.
 */
package lineup

data class MatchFormationItemModel(
    val playerList: List<MatchLineupModel>?,
    val isSubstitution: Boolean = false,
)
