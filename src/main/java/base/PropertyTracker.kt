/*
 * Receives property maps to track; default properties are empty unless an implementer overrides
 * them.
 */
package base

interface PropertyTracker {

    fun defaultProperties(): Map<String, Any?> = mapOf()

    fun trackProperties(properties: Map<String, Any?>)
}
