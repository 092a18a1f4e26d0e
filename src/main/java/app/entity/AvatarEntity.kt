package app.entity

import v8.c_2

/**
 * main may be null, so callers must handle a missing value.
 */
data class AvatarEntity(
    @c_2("main") val main: String?
)
