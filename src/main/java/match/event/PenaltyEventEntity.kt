/*
 * Same shape as PlayerEventEntity; only its class marks this event kind.
 */
package match.event

class PenaltyEventEntity : PlayerEventEntity()
