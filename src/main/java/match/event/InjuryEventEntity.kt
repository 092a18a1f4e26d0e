/*
 * Same fields as PlayerEventEntity; only its class marks this event kind.
 */
package match.event

class InjuryEventEntity : PlayerEventEntity()
