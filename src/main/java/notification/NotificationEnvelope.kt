/*
 * Gson fills both fields by reflection despite the private setters, and missing keys leave null
 * and 0.
 */
package notification

import com.google.gson.annotations.SerializedName

class NotificationEnvelope() {

    @SerializedName("payload")
    var payload: NotificationLocalEntity? = null
        private set

    @SerializedName("after")
    var after: Int = 0
        private set
}
