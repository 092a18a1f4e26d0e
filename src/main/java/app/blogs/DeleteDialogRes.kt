package app.blogs

import org.x90live.fcbarcelona2018.R

/** Texts of the post delete confirmation. */
object DeleteDialogRes {
    val title = R.string.feed_delete_title
    val message = R.string.feed_delete_message
    val confirm = R.string.feed_delete_confirm
    val cancel = R.string.feed_delete_cancel
}
