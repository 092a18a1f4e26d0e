package match.event

/** A timeline event with its time stamp: the callers' name for EventEntity. */
typealias TimestampedEventEntity = EventEntity
