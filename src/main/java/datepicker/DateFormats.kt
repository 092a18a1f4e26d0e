package datepicker

import converter.SportConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [date] written with [pattern] in the device's locale. */
fun SportConverter.format(date: Date, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)
