package event

/** What a user's recent event is about: the activity types the server reports, or UNKNOWN. */
enum class EventType {
    CREATE_LIKE,
    CANCEL_LIKE,
    COMMENT_REPLY,
    REACTION,
    COMMENT,
    UNKNOWN
}
