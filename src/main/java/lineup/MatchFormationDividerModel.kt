/*
 * Divider row data, where isSubstitution switches padding and background.
 */
package lineup

data class MatchFormationDividerModel(
    val isSubstitution: Boolean = false,
)
