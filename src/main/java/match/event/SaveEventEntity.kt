/*
 * PlayerEventEntity subtype adding nothing; only its class distinguishes this event kind.
 */
package match.event

class SaveEventEntity : PlayerEventEntity()
