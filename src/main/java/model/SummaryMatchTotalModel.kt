/*
 * Wraps a single total count of matches for a summary.
 */
package model

data class SummaryMatchTotalModel(
    val matchesTotal: Int
)
