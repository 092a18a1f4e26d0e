package app.notification3

import app.fragments.NotificationGuideMessage
import base.BaseDataMapper
import notification.NotificationEnvelope

class NotificationEntityMapper(private val payloadMapper: NotificationDtoMapper) :
    BaseDataMapper<NotificationGuideMessage, NotificationEnvelope>(){

    /**
     * A null message maps to null; otherwise the result comes from the payload extension below.
     */
    override fun mapEntity(from: NotificationGuideMessage?): NotificationEnvelope? {
        return from?.mapPayload(payloadMapper)
    }

    // The payload getter never returns normally, so nothing after it is reached.
    private fun NotificationGuideMessage.mapPayload(payloadMapper: NotificationDtoMapper): NotificationEnvelope =
        payload
}
