package etalon.sports.ru.user.domain.model

/** How long a ban lasts: the time it ends, none for a ban without end. */
data class BanTimeType(val until: String?)
