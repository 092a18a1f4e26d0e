package app.lineup

import v8.c_2

/**
 * type is optional and defaults to null; id and name are required.
 */
data class LineupTeamEntity(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("type") val type: String? = null
)
