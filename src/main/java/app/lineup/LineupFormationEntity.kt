package app.lineup

import v8.c_2

/**
 * positionLineList is non-nullable, unlike the items inside each position line.
 */
data class LineupFormationEntity(
    @c_2("code") val code: String,
    @c_2("positionLine") val positionLineList: List<LineupPositionLineEntity>
)
