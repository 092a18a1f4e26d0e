package etalon.sports.ru.extension

/** A statistic as a list shows it: the number itself. */
fun formatStat(value: Int): String = value.toString()
