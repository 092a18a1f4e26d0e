/*
 * Adds nothing to PlayerEventEntity; only its class distinguishes this event kind.
 */
package match.event

class GoalEventEntity : PlayerEventEntity()
