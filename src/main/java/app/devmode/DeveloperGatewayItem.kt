package app.devmode

/**
 * The developer menu's row for the gateway URL editor; every instance equals every other.
 */
class DeveloperGatewayItem {
    override fun equals(other: Any?): Boolean = other is DeveloperGatewayItem

    override fun hashCode(): Int = javaClass.hashCode()
}
