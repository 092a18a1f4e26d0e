package etalon.sports.ru.user.domain.model

/** A user's rating and place in the rating table. */
data class UserRatingModel(val rating: String, val position: String) {
    val points: String get() = rating
    val place: String get() = position
}
