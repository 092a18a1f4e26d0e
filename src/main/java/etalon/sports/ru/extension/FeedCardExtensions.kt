package etalon.sports.ru.extension

/** A card's publication date, from its time in seconds. */
fun Long.formatPublishedDate(): String = formatDate()
