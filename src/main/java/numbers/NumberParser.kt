package numbers

object NumberParser {

    /** The text as a whole number, or the fallback when it is not one. */
    fun toLong(text: String, fallback: Long): Long = text.trim().toLongOrNull() ?: fallback
}
