/*
 * Lists the two ad events that the repository's event handler acts on.
 */
package ads4

enum class AdEventType { VIEW, CLICK }
