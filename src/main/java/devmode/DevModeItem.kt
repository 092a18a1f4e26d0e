package devmode

/**
 * The developer menu's row for the team and language endpoint editor; every instance equals every other.
 */
class DevModeItem {
    override fun equals(other: Any?): Boolean = other is DevModeItem

    override fun hashCode(): Int = javaClass.hashCode()
}
