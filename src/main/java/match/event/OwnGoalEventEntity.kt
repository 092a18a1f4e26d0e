/*
 * PlayerEventEntity subtype with no fields of its own; only its class sets it apart.
 */
package match.event

class OwnGoalEventEntity : PlayerEventEntity()
