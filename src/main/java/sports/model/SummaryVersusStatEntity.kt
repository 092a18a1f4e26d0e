package sports.model

import v8.c_2

/**
 * @param matches - matches count
 * @param win     - wins count
 * @param draw    - draws count
 * @param loss    - losses count
 */
data class SummaryVersusStatEntity(
    @c_2("matches") val matches: Int,
    @c_2("win") val win: Int,
    @c_2("draw") val draw: Int,
    @c_2("loss") val loss: Int
)
