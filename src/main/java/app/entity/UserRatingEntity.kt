package app.entity

import v8.c_2

/**
 * rating and position are kept as strings, not numbers.
 */
data class UserRatingEntity(
    @c_2("rating")
    val rating: String,
    @c_2("position")
    val position: String
)
