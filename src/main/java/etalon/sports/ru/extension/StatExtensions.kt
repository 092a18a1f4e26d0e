package etalon.sports.ru.extension

/** A statistic count the server left out reads as 0. */
val Int?.statValue: Int
    get() = this ?: 0
