package etalon.sports.ru.standing.model

/** A team's logo or kit image in a standing. */
data class LogoModel(val url: String)
