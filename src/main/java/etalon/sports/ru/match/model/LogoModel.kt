package etalon.sports.ru.match.model

/** A team's logo or kit image. */
data class LogoModel(val url: String)
