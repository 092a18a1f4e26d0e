package etalon.sports.ru.extension

/** Whole hours and the minutes left over from [now] until this time; both in seconds. */
fun Long.timeUntil(now: Long): Pair<Long, Long> {
    val seconds = (this - now).coerceAtLeast(0)
    return seconds / 3600 to seconds % 3600 / 60
}
