package app.complaint

import base.DataView

/**
 * dismiss is the only required member; the other actions default to doing nothing.
 */
interface ComplaintHandler : DataView {
    fun dismiss()
    fun selectComplaintType(objectId: String, complaintType: ComplaintType) {}
    fun submitComplaint(
        type: ComplaintType,
        objectId: String,
        complaintId: String,
        reason: String
    ) {}
    fun sendComplaint(complaintId: String, reason: String) {}
    fun close() {}
    /** Offers to send the complaint about [objectId] with [reason] once more. */
    fun showComplaintDialog(type: ComplaintType, objectId: String, complaintId: String, reason: String) {}
    /** The user's posts and messages are hidden from now on. */
    fun showUserBlockedMessage() {}
}
