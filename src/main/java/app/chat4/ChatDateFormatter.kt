/*
 * Turns a timestamp in Unix seconds into the label for a chat day separator: "today", "yesterday"
 * or a formatted date. Every check turns the value into a Calendar in the device's default time
 * zone. Days are compared through isSameDay on year, month and day of month. Seconds become
 * milliseconds at each public entry point, while isToday takes milliseconds directly.
 */
package app.chat4

import android.content.Context
import etalon.sports.ru.extension.isDotDateFormatLocale
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import chatresources.StringIds

/**
 * Форматирование даты для разделителей дней в чате.
 */
object ChatDateFormatter {

    fun getDayLabel(context: Context, timeSec: Long): String {
        // Converts seconds to the milliseconds Calendar and Date expect, for example 1 second
        // becomes 1000.
        val timeMs = timeSec * 1000
        return when {
            // Today is checked before yesterday, so only one label applies, and any other day
            // falls through to a formatted date.
            isToday(timeMs) -> context.getString(StringIds.chatToday)
            isYesterday(timeMs) -> context.resources.getString(StringIds.chatYesterday)
            else -> formatDate(timeMs)
        }
    }

    fun isToday(timeMs: Long): Boolean {
        val cal = toCalendar(timeMs)
        val now = Calendar.getInstance()
        return isSameDay(cal, now)
    }

    private fun isYesterday(timeMs: Long): Boolean {
        val cal = toCalendar(timeMs)
        val yesterday = Calendar.getInstance().apply {
            // Calendar.add rolls over month and year, so on the first of a month this gives the
            // last day of the previous month.
            add(Calendar.DATE, -1)
        }
        return isSameDay(cal, yesterday)
    }

    private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    private fun toCalendar(timeMs: Long): Calendar {
        return Calendar.getInstance().apply { timeInMillis = timeMs }
    }

    private fun formatDate(timeMs: Long): String {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val messageYear = toCalendar(timeMs).get(Calendar.YEAR)
        // The year is shown only when the message is from an earlier calendar year. A message from
        // a later year gives a negative difference and is shown without one.
        val pattern = if (currentYear - messageYear > 0) {
            // Locales flagged by isDotDateFormatLocale put a dot after the day number.
            if (isDotDateFormatLocale()) "d. MMMM, yyyy" else "d MMMM, yyyy"
        } else {
            if (isDotDateFormatLocale()) "d. MMMM" else "d MMMM"
        }
        // Month names follow the default locale.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(Date(timeMs))
    }

    /**
     * Takes two timestamps in seconds and checks whether they fall on the same local calendar day.
     */
    fun isSameDaySeconds(timeSec1: Long, timeSec2: Long): Boolean {
        return isSameDay(toCalendar(timeSec1 * 1000), toCalendar(timeSec2 * 1000))
    }
}
