/*
 * PropertyTracker extensions for comment screens. One shows a delete-confirmation dialog that
 * tracks opening, confirming and cancelling with the content type and comment id. The other tracks
 * which preview element led to the comments.
 */
package comments.dialog

import android.content.Context
import analytics.AnalyticsEvent
import app.comments.CommentPreviewType
import app.comments.CommentStringIds
import base.PropertyTracker
import etalon.sports.ru.ObjectType
import com.afollestad.materialdialogs.MaterialDialog

fun PropertyTracker.showDeleteDialog(
    context: Context,
    contentType: ObjectType,
    commentId: String,
    onDeleteListener: () -> Unit
) {
    // The open event is tracked before the user chooses, so opens that end without either button
    // are still recorded.
    trackProperties(AnalyticsEvent.DELETE_OPEN_ACTION.buildPair(contentType, commentId))

    MaterialDialog(context).apply {
        cornerRadius(6f)
        title(CommentStringIds.d)
        message(CommentStringIds.f) { lineSpacing(1.25f) }
        positiveButton(CommentStringIds.h) {
            trackProperties(AnalyticsEvent.DELETE_CONFIRM_ACTION.buildPair(contentType, commentId))
            // Runs after the confirm event is tracked and before the dialog closes.
            onDeleteListener()
            dismiss()
        }
        negativeButton(CommentStringIds.a) {
            trackProperties(AnalyticsEvent.DELETE_CANCEL_ACTION.buildPair(contentType, commentId))
            dismiss()
        }
        show()
    }
}

fun PropertyTracker.navigateToComments(commentPath: CommentPreviewType) {
    // Preview types other than ICON, SNIPPET and SEE_ALL track nothing.
    when (commentPath) {
        CommentPreviewType.ICON -> { trackProperties(AnalyticsEvent.TO_COMMENTS.buildSingle("icon")) }
        CommentPreviewType.SNIPPET -> { trackProperties(AnalyticsEvent.TO_COMMENTS.buildSingle("snippet")) }
        CommentPreviewType.SEE_ALL -> { trackProperties(AnalyticsEvent.TO_COMMENTS.buildSingle("see_all")) }
        else -> {}
    }
}
