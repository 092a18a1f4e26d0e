/*
 * Shows the delete confirmation for a post with a throwaway PropertyTracker as receiver. The
 * tracker drops null-valued properties, so the !! on the rest cannot throw, and sends them to the
 * screen's trackEvent.
 */
package deletedialogs

import android.content.Context
import app.navigation.BaseActivity
import app.ui.delete.showDeleteConfirmation
import base.PropertyTracker
import etalon.sports.ru.ObjectType

/** Asks before a post is deleted; [onConfirm] deletes it. */
fun showDeletePostDialog(context: Context, screen: BaseActivity, type: ObjectType, objectId: String, onConfirm: () -> Unit) =
    object : PropertyTracker {
        override fun trackProperties(properties: Map<String, Any?>) =
            screen.trackEvent(properties.filterValues { it != null }.mapValues { it.value!! })
    }.showDeleteConfirmation(context, type, objectId, onConfirm)
