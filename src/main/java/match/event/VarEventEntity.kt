package match.event

/**
 * Same fields as PlayerEventEntity; only its class identifies this event kind.
 */
class VarEventEntity : PlayerEventEntity()
