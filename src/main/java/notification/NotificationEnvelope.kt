package notification

import v8.c_2

class NotificationEnvelope() {

    @c_2("payload")
    var payload: NotificationLocalEntity? = null
        /**
         * Only this class can assign payload and after; until then they stay null and 0.
         */
        private set

    @c_2("after")
    var after: Int = 0
        private set
}
