/*
 * Converts a notification envelope into a NotificationLocalModel, taking title, text, object class
 * and id from its payload and its after value as duration.
 */
package app.notification3

import base.BaseDataMapper
import etalon.sports.ru.ObjectType
import notification.NotificationEnvelope

class NotificationLocalMapper : BaseDataMapper<NotificationEnvelope, NotificationLocalModel>() {
    override fun mapEntity(from: NotificationEnvelope?): NotificationLocalModel? {
        return from?.toLocalModel()
    }

    /**
     * Each payload!! throws if the envelope's payload is null; an unmatched class name maps to
     * UNKNOWN.
     */
    private fun NotificationEnvelope.toLocalModel() = NotificationLocalModel(
        payload!!.title,
        payload!!.text,
        payload!!.objectClass.name.runCatching {
            ObjectType.valueOf(this ?: "")
        }.getOrElse { ObjectType.UNKNOWN },
        payload!!.objectId,
        this.after
    )
}
