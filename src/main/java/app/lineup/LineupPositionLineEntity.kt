package app.lineup

import v8.c_2

/**
 * items is nullable, so null and an empty list are distinct states.
 */
data class LineupPositionLineEntity(
    @c_2("lineName") val lineName: String,
    @c_2("items") val items: List<LineupEntity>?
)
