package dates

import java.util.Calendar

/** Compares match times given in seconds since the epoch, in the device's time zone. */
object DateComparator {
    fun isSameDay(firstSeconds: Long, secondSeconds: Long): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = firstSeconds * 1000 }
        val second = Calendar.getInstance().apply { timeInMillis = secondSeconds * 1000 }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
