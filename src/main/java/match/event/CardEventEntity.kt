/*
 * Adds no fields to PlayerEventEntity; only its class marks this event kind.
 */
package match.event

class CardEventEntity : PlayerEventEntity()
