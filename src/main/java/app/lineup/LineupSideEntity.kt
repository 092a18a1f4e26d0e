package app.lineup

import v8.c_2

/**
 * Every field defaults to null, so an empty side can be constructed.
 */
data class LineupSideEntity(
    @c_2("team") val team: LineupTeamEntity? = null,
    @c_2("lineup") val lineupList: List<LineupEntity>? = null,
    @c_2("formation") val formation: LineupFormationEntity? = null,
)
