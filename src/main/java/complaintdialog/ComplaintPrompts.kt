package complaintdialog

import android.content.Context
import app.complaint.ComplaintType
import app.navigation.BaseActivity
import base.PropertyTracker
import report.showComplaint

/** Asks for the reason of a complaint about [objectId]; [onSend] sends it. */
fun showComplaintDialog(context: Context, screen: BaseActivity, type: ComplaintType, objectId: String, onSend: (String) -> Unit) =
    object : PropertyTracker {
        override fun trackProperties(properties: Map<String, Any?>) = screen.trackEvent(properties.filterValues { it != null }.mapValues { it.value!! })
    }.showComplaint(context, type, objectId, onSend)
