package sports.model

import v8.c_2

/**
 * Carries only the round number, a required non-null Int.
 */
data class TournamentRoundEntity(
    @c_2("number") val number: Int
)
