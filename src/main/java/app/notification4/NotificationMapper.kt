/*
 * Converts one recent-event entry of the user notification query into a UserRecentEventEntity,
 * mapping its nested action through ActionMapper and normalising the id, timestamps and event
 * type.
 */
package app.notification4

import app.comments2.UserNotificationQuery
import app.feed.action.EmptyActionEntity
import app.feed.action.UserRecentEventEntity
import base.BaseDataMapper
import event.EventType

class NotificationMapper (actionMapper: ActionMapper): BaseDataMapper<UserNotificationQuery.ListOfRecentEvent, UserRecentEventEntity>(){

    private val actionMapper = actionMapper

    override fun mapEntity(listOfRecentEvent: UserNotificationQuery.ListOfRecentEvent?): UserRecentEventEntity {
        val action = actionMapper.map(listOfRecentEvent?.action) ?: EmptyActionEntity()
        // Parses the scalar's string form as a Long, e.g. "42" becomes 42L; a non-numeric value
        // throws NumberFormatException, and a missing value becomes 0.
        val createdAt = listOfRecentEvent?.createdAt?.let { it.toString().toLong() } ?: 0L
        // Unlike createdAt, a missing watchedAt stays null.
        val watchedAt = listOfRecentEvent?.watchedAt?.let { it.toString().toLong() }
        val id = listOfRecentEvent?.id ?: ""
        val activityType = listOfRecentEvent?.type
        val type: EventType = activityType?.rawValue?.let {
            var eventType = EventType.UNKNOWN
            // Activity types without a matching EventType stay UNKNOWN
            try {
                // valueOf matches constant names exactly, so a raw value that differs from a
                // constant only in case also ends as UNKNOWN.
                eventType = EventType.valueOf(it)
            } catch (ex: Throwable) { }
            eventType
        } ?: EventType.UNKNOWN
        return UserRecentEventEntity(id, type, createdAt, watchedAt, action)
    }
}
