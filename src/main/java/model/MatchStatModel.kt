/*
 * One stat entry with an icon, a title id, a value and a settable isLast flag.
 */
package model

data class MatchStatModel(
    val icon: Int,
    val titleId: Int,
    val value: Int,
    var isLast: Boolean = false
)
