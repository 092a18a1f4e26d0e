/*
 * Header row data: the team name and a formation string whose hyphens are spaced out for display.
 */
package lineup

data class MatchFormationModel(
    val team: String,
    val formation: String,
)
