/*
 * Shows one notification that another user liked a comment and routes taps to the callbacks passed
 * in. The layout is reached through a view-binding delegate, and the listeners attached once in
 * init read the model that bind stores, so bind must come before any tap. bind loads the liker's
 * avatar, shows the parent's title or a fallback string, and builds the main text with bindText,
 * which highlights the liker's name and appends the comment body after a separator.
 */
package app.chat.ui

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.avatarPlaceholder
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.extension.appendSeparator
import etalon.sports.ru.extension.highlightRange
import etalon.sports.ru.extension.load
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.ui.databinding.ItemUserNotificationLikeCommentBinding
import feeditems.LikeCommentFeedItem as LikeCommentNotification
import etalon.sports.ru.user.ui.domain.model.UserNotification as Notification

class LikeCommentNotificationViewHolder(
    view: View,
    onOpenProfileListener: (String) -> Unit,
    onOpenBlogPostListener: (String) -> Unit,
    onOpenNewsListener: (String) -> Unit,
    onOpenCommentMessageListener: (CommentModel, Boolean) -> Unit,
    onSendOpenNotificationAnalytics: (Notification, Boolean) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Created on first access, which happens during the listener setup in init.
     */
    private val viewBinding: ItemUserNotificationLikeCommentBinding by viewBinding { viewHolder ->
        ItemUserNotificationLikeCommentBinding.bind(viewHolder.itemView)
    }

    /**
     * lateinit; a tap before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var model: LikeCommentNotification

    init {
        viewBinding.imgAvatar.setOnClickListener { onOpenProfileListener(model.userLike.id) }

        viewBinding.tvText.setOnClickListener {
            // Analytics is sent before the comment is opened, with false passed as the flag in
            // both calls.
            onSendOpenNotificationAnalytics(model, false)
            onOpenCommentMessageListener(model.comment, false)
        }

        viewBinding.tvComment.setOnClickListener {
            when (model.comment.parentType) {
                // Every parent type other than NEWS falls back to the blog post screen. Both
                // branches pass the parent's id.
                ObjectType.NEWS -> model.comment.parent?.id?.let { onOpenNewsListener(it) }
                else -> model.comment.parent?.id?.let { onOpenBlogPostListener(it) }
            }
        }
    }

    fun bind(model: LikeCommentNotification) {
        this.model = model
        with(viewBinding) {
            imgAvatar.load(model.userLike.avatar, model.userLike.avatarPlaceholder)

            tvComment.also { view ->
                view.text = when (model.comment.parent?.title.isNullOrEmpty()) {
                    true -> root.context.getString(R.string.user_notification_text_comment_without_text)
                    else -> model.comment.parent?.title
                }
            }

            val text = bindText(model)
            tvText.text = text
        }
    }

    private fun bindText(model: LikeCommentNotification): SpannableStringBuilder {
        val textLike = viewBinding.root.context.getString(R.string.user_notification_text_like, model.userLike.name)
        // The liking user's name is highlighted inside the formatted text
        val indexStart =
            textLike.indexOf(model.userLike.name)
        // indexOf gives the first occurrence; for example, a 5-character name found at offset 3
        // gives the range 3 to 8.
        val indexEnd = indexStart + model.userLike.name.length
        val spannable = SpannableStringBuilder()
        spannable.append(textLike)
        spannable.highlightRange(indexStart, indexEnd)
        // The separator keeps the like text and the comment body apart within one spannable.
        spannable.appendSeparator()
        spannable.append(model.comment.text)
        return spannable
    }
}
