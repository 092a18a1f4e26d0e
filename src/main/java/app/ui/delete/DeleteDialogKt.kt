/*
 * Shows a delete confirmation dialog and reports each step to analytics. Opening, confirming and
 * cancelling each send a property pair built from the object type and id. The delete callback runs
 * only on confirm, before the dialog is dismissed, and cancelling only tracks and dismisses.
 */
package app.ui.delete

import android.content.Context
import app.blogs.DeleteDialogRes
import analytics.AnalyticsEvent
import com.afollestad.materialdialogs.MaterialDialog
import base.PropertyTracker
import etalon.sports.ru.ObjectType

fun PropertyTracker.showDeleteConfirmation(
    context: Context,
    objectType: ObjectType,
    objectId: String,
    onDeleteListener: () -> Unit
){
    // The open event is tracked before the dialog is built, so it is recorded whether or not the
    // user acts on the dialog.
    trackProperties(
        AnalyticsEvent.DELETE_OPEN_ACTION.buildPair(
            first = objectType,
            second = objectId
        )
    )

    val dialog = MaterialDialog(context)
    dialog.cornerRadius(6f)
    dialog.title(DeleteDialogRes.title)
    // The 1.25 line spacing applies only to the message text.
    dialog.message(DeleteDialogRes.message) {
        lineSpacing(1.25f)
    }
    dialog.positiveButton(DeleteDialogRes.confirm)
    dialog.positiveButton(click = {
        trackProperties(
            AnalyticsEvent.DELETE_CONFIRM_ACTION.buildPair(
                first = objectType,
                second = objectId
            )
        )
        onDeleteListener.invoke()
        dialog.dismiss()
    })
    dialog.negativeButton(DeleteDialogRes.cancel)
    dialog.negativeButton(click = {
        trackProperties(
            AnalyticsEvent.DELETE_CANCEL_ACTION.buildPair(
                first = objectType,
                second = objectId
            )
        )
        dialog.dismiss()
    })
    dialog.show()
}
