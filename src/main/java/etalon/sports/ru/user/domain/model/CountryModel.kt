package etalon.sports.ru.user.domain.model

/** A country a user can pick, with its flag; selected marks the user's own. */
data class CountryModel(
    val name: String,
    val code: String,
    val iso2: String?,
    val picture: CountryPicture?,
    var selected: Boolean = false,
    val isPopular: Boolean = false
)
