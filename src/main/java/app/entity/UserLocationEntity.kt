package app.entity

import v8.c_2

/**
 * country defaults to null, so a location may be empty.
 */
data class UserLocationEntity(
    @c_2("country")
    val country: CountryEntity? = null
)
