/*
 * Declares the presenter side of the complaint screen: the entry point that opens the dialog, plus
 * the callbacks for sent complaints and blocks, with job ownership inherited from JobOwner.
 */
package app.complaint

import app.navigation.JobOwner

interface ComplaintView : JobOwner {

    fun showComplaintDialog(objectId: String,
                            complaintType: ComplaintType)

    fun onComplaintSent(type: ComplaintType,
                        objectId: String,
                        complaintId: String,
                        reason: String)

    fun onCommentComplaintSent(complaintId: String,
                               reason: String)

    fun onUserBlocked(userId: String)

    fun onUserComplaintSent(complaintId: String,
                            reason: String)
}
