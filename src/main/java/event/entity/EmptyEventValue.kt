/*
 * ChatEventBody with no fields, for a chat event whose value has no payload.
 */
package event.entity

class EmptyEventValue : ChatEventBody
