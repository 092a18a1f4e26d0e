package etalon.sports.ru.user.domain.model

/** A country's flag picture. */
data class CountryPicture(val url: String)
