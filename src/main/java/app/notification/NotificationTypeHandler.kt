/*
 * Lets implementers react to a FeedType selection; the empty default body makes overriding
 * optional.
 */
package app.notification

import app.notification2.FeedType

interface NotificationTypeHandler {
    fun onTypeSelected(type: FeedType) {}
}
