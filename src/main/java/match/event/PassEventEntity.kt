/*
 * Adds no fields to PlayerEventEntity; only its class identifies this event kind.
 */
package match.event

class PassEventEntity : PlayerEventEntity()
