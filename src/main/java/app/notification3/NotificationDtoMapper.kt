/*
 * Converts a notification payload fragment into a local entity, turning a null body into an empty
 * string and a null or unmatched object class into ObjectType.UNKNOWN.
 */
package app.notification3

import app.fragments.NotificationPayloadFragment
import base.BaseDataMapper
import etalon.sports.ru.ObjectType
import notification.NotificationLocalEntity

class NotificationDtoMapper : BaseDataMapper<NotificationPayloadFragment, NotificationLocalEntity>() {
    override fun mapEntity(from: NotificationPayloadFragment?): NotificationLocalEntity? {
        return from?.toModel()
    }

    private fun NotificationPayloadFragment.toModel() = NotificationLocalEntity(
        title,
        body ?:"",
        objectClass.runCatching {
            // valueOf throws on a name outside the enum; getOrElse catches that and yields
            // UNKNOWN.
            ObjectType.valueOf(objectClass ?: "")
        }.getOrElse { ObjectType.UNKNOWN },
        objectId
    )
}
