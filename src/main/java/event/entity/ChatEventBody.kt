package event.entity

/**
 * The value of a chat socket event (EventEntity.value): a message, a count, or nothing.
 */
interface ChatEventBody
