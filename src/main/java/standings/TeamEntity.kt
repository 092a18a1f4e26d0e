package standings

import v8.c_2

/**
 * Every field is non-nullable with no default, so each must be supplied.
 */
data class TeamEntity(
        @c_2("id") val id: String,
        @c_2("name") val name: String,
        @c_2("logo") val logo: TeamImage,
        @c_2("kit") val kit: TeamImage,
        @c_2("lastFive") val lastFiveList: List<LastEntity>
)
