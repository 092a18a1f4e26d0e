/*
 * The flag picks the label's background colour; it defaults to false.
 */
package lineup

data class MatchSummaryLabelModel(
    val label: String,
    val isSubstitution: Boolean = false
)
