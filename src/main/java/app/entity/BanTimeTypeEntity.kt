package app.entity

import v8.c_2

/**
 * until is kept as an unparsed string and may be null.
 */
data class BanTimeTypeEntity(
    @c_2("until")
    val until: String?
)
