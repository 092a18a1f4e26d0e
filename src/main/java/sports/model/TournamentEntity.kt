package sports.model

import v8.c_2

/**
 * Both id and name are required non-null strings with no defaults.
 */
data class TournamentEntity(
    @c_2("id") val id: String,
    @c_2("name") val name: String
)
