package app.developer.ui

/**
 * The developer menu's row for the clear-app-data button; every instance equals every other.
 */
class DeveloperUiItem {
    override fun equals(other: Any?): Boolean = other is DeveloperUiItem

    override fun hashCode(): Int = javaClass.hashCode()
}
