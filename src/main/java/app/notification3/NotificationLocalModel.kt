/*
 * Data holder for a mapped notification; only title is mutable.
 */
package app.notification3

import etalon.sports.ru.ObjectType

data class NotificationLocalModel(var title: String, val text: String, val objectClass: ObjectType, val objectId: String, val duration: Int )
