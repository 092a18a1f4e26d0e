package etalon.sports.ru.extension

/** How long after it was written a message may still be edited, in seconds. */
private const val EDIT_WINDOW_SECONDS = 15 * 60

/** True while a message created at this time (seconds) may still be edited. */
fun Long.isChangesAvailable(): Boolean = System.currentTimeMillis() / 1000 - this < EDIT_WINDOW_SECONDS

fun String.isDifferent(other: String): Boolean = this != other
