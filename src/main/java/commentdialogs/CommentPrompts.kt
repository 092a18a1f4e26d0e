package commentdialogs

import android.content.Context
import app.comments.CommentPreviewType
import app.navigation.BaseActivity
import base.PropertyTracker
import comments.dialog.navigateToComments
import comments.dialog.showDeleteDialog
import etalon.sports.ru.ObjectType

// The article screens' names for the comment dialogs and analytics (see comments.dialog).

private fun BaseActivity.tracker() = object : PropertyTracker {
    override fun trackProperties(properties: Map<String, Any?>) = trackEvent(properties.filterValues { it != null }.mapValues { it.value!! })
}

/** Asks before a comment is deleted; [onConfirm] deletes it. */
fun confirmCommentDelete(context: Context, screen: BaseActivity, type: ObjectType, commentId: String, onConfirm: () -> Unit) =
    screen.tracker().showDeleteDialog(context, type, commentId, onConfirm)

/** Logs which way the comments were opened. */
fun logCommentsOpen(screen: BaseActivity, path: CommentPreviewType) = screen.tracker().navigateToComments(path)
