/*
 * Turns times into text with device-default locale and time zone patterns, and converts between
 * device milliseconds and backend seconds. Each call builds its own SimpleDateFormat, so no
 * formatter is shared between threads. Functions on Long or Int seconds multiply by 1000 before
 * formatting, while Date and millisecond inputs are passed through unchanged.
 */
package etalon.sports.ru.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Backend times are seconds since the epoch; Date and millisecond values come from the device.

private fun format(pattern: String, millis: Long): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

/**
 * Day and month are zero-padded: 5 March 2024 gives 05.03.2024.
 */
private const val DATE = "dd.MM.yyyy"
private const val TIME = "HH:mm"
private const val DATE_TIME = "dd.MM.yyyy HH:mm"

/**
 * Seconds become milliseconds first; with a UTC default zone, 86400 gives 02.01.1970.
 */
fun Long.formatDate(): String = format(DATE, this * 1000)

/**
 * The value is widened to Long before the multiplication, so large Int seconds cannot overflow
 * Int.
 */
fun Int.formatDate(): String = toLong().formatDate()

/**
 * Date.time is already in milliseconds, so it is not multiplied.
 */
fun Date.formatDate(): String = format(DATE, time)

/**
 * This rename is needed because this function and Long.formatDate would otherwise both compile to
 * a static formatDate(long).
 */
@JvmName("formatDateOf")
fun formatDate(seconds: Long): String = seconds.formatDate()

/**
 * Renamed for Java because Date.formatDate and this function would share the signature
 * formatDate(Date).
 */
@JvmName("formatDateOfDate")
fun formatDate(date: Date): String = date.formatDate()

fun Long.formatTime(): String = format(TIME, this * 1000)

fun Int.formatTime(): String = toLong().formatTime()

fun Date.formatTime(): String = format(TIME, time)

/**
 * Avoids the clash with Long.formatTime, which has the same JVM signature.
 */
@JvmName("formatTimeOf")
fun formatTime(seconds: Long): String = seconds.formatTime()

/**
 * Only another name for formatTime on seconds.
 */
fun formatClock(seconds: Long): String = seconds.formatTime()

fun Long.formatMatchTime(): String = formatTime()

fun Int.formatMatchTime(): String = formatTime()

/**
 * The short month name depends on the default locale, for example "Mar" in English.
 */
fun Long.formatMonth(): String = format("MMM", this * 1000)

fun Int.formatMonth(): String = toLong().formatMonth()

/**
 * Renamed because Long.formatMonth compiles to the same static formatMonth(long).
 */
@JvmName("formatMonthOf")
fun formatMonth(seconds: Long): String = seconds.formatMonth()

fun Long.formatDay(): String = format("d", this * 1000)

fun Int.formatDay(): String = toLong().formatDay()

/**
 * Gives, for example, "5 Mar, 14:30": the day is not padded and there is no year.
 */
fun Long.formatMatchDate(): String = format("d MMM, $TIME", this * 1000)

fun Int.formatMatchDate(): String = toLong().formatMatchDate()

fun Long.toDateText(): String = format(DATE_TIME, this * 1000)

fun Int.toDateText(): String = toLong().toDateText()

fun Long.toDateString(): String = toDateText()

/**
 * The same date and time text as toDateText, such as 05.03.2024 14:30.
 */
fun Long.formatBanDate(): String = toDateText()

/** Device milliseconds as the backend's seconds. */
fun Long.toTimestamp(): Long = this / 1000

/** Device milliseconds as the day the backend's match queries take. */
fun Long.toRequestDate(): String = format("yyyy-MM-dd", this)

/**
 * Compares device milliseconds, not backend seconds.
 */
fun isInFuture(millis: Long): Boolean = millis > System.currentTimeMillis()

/** The zone's current offset from UTC in seconds. */
fun getTimezoneOffset(timeZone: TimeZone): Int = timeZone.getOffset(System.currentTimeMillis()) / 1000

/**
 * Renamed because the getter would compile to the same getTimezoneOffset(TimeZone) as the function
 * above; the offset is taken at the current instant, so daylight saving counts, and UTC+3 gives
 * 10800.
 */
val TimeZone.timezoneOffset: Int @JvmName("timezoneOffsetOf") get() = getTimezoneOffset(this)
