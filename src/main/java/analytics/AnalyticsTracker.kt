/*
 * Receives screens, property updates and events from Analytics, each with the current properties.
 */
package analytics

interface AnalyticsTracker {
    fun onScreen(screen: Map<String, Any>, property: Map<String, Any>)

    fun onProperty(property: Map<String, Any>)

    fun onEvent(event: Map<String, Any>, screen: Map<String, Any>, property: Map<String, Any>)
}
