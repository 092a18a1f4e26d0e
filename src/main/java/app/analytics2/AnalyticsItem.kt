package app.analytics2

/**
 * The developer menu's row for the analytics logging switch and log; every instance equals every other.
 */
class AnalyticsItem {
    override fun equals(other: Any?): Boolean = other is AnalyticsItem

    override fun hashCode(): Int = javaClass.hashCode()
}
