package standings

import v8.c_2

/**
 * pointsDiff defaults to 0 when a caller omits it.
 */
data class LastEntity(
        @c_2("pointsDiff") val pointsDiff: Int = 0
)
