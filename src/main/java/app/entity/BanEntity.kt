package app.entity

import v8.c_2

/**
 * Only value is nullable here; type is declared non-null.
 */
data class BanEntity(
    @c_2("type")
    val type: String,
    @c_2("value")
    val value: BanTimeTypeEntity?
)
