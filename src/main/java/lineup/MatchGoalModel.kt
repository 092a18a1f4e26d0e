/*
 * Carries only which side scored, which sets the row's orientation.
 */
package lineup

data class MatchGoalModel(val isHome: Boolean)
