package devmode2

/**
 * The developer menu's row for the test chat room switch; every instance equals every other.
 */
class DeveloperItem {
    override fun equals(other: Any?): Boolean = other is DeveloperItem

    override fun hashCode(): Int = javaClass.hashCode()
}
