/*
 * One season date label, with an isFirst flag that callers may set later.
 */
package model

data class SeasonDateModel(
        val seasonDate: String,
        var isFirst: Boolean = false
)
