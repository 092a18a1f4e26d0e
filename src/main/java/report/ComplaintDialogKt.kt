/*
 * Shows a complaint dialog with an optional free-text field and records each step as analytics
 * through the PropertyTracker receiver. Opening, sending and cancelling each track an event tagged
 * with the complaint type and object id. Only sending passes the text on to the caller.
 */
package report

import analytics.AnalyticsEvent
import android.content.Context
import app.complaint.ComplaintLabel
import app.complaint.ComplaintType
import base.PropertyTracker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input

private fun MaterialDialog.readText(): String = getInputField().text.toString()

fun PropertyTracker.showComplaint(
    context: Context,
    complaintType: ComplaintType,
    objectId: String,
    onPositiveListener: (String) -> Unit,
) {
    // Tracked before the dialog is built, so an open is counted even when neither button is
    // pressed.
    trackProperties(
        AnalyticsEvent.REPORT_OPEN_ACTION
            .buildPair(complaintType, objectId),
    )

    val dialog = MaterialDialog(context).apply {
        title(ComplaintLabel.dialogTitle)
        cornerRadius(4f)

        // allowEmpty keeps the send button usable with an empty field, so the listener may receive
        // an empty string.
        input(
            hintRes = ComplaintLabel.inputHint,
            allowEmpty = true,
        )

        positiveButton(ComplaintLabel.sendButton) {
            val draft = readText()
            trackProperties(
                AnalyticsEvent.REPORT_SEND_ACTION.buildTriple(
                    complaintType,
                    objectId,
                    draft,
                ),
            )
            onPositiveListener.invoke(draft)
        }

        negativeButton(ComplaintLabel.cancelButton) {
            val draft = readText()
            // Text with any non-whitespace character counts as a draft and is tracked with its
            // text. An empty or spaces-only field such as "  " counts as a plain cancel.
            if (draft.trim().isNotBlank()) {
                trackProperties(
                    AnalyticsEvent.REPORT_DRAFT_ACTION.buildTriple(
                        complaintType,
                        objectId,
                        readText(),
                    ),
                )
            } else {
                trackProperties(
                    AnalyticsEvent.REPORT_CANCEL_ACTION.buildPair(
                        complaintType,
                        objectId,
                    ),
                )
            }
        }
    }
    dialog.show()
}
