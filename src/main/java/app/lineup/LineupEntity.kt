package app.lineup

import v8.c_2

/**
 * Constructor defaults are no player and order 0; jerseyNumber stays a string.
 */
data class LineupEntity(
    @c_2("jersey_number") val jerseyNumber: String,
    @c_2("player") val player: LineupPlayerEntity? = null,
    @c_2("lineupStarting") val lineupStarting: Boolean,
    @c_2("lineupOrder") val lineupOrder: Int = 0
)
