/*
 * Binds one chat feed item to a list row and routes its taps to callbacks given by the adapter.
 * The init block sets up every click listener once. Each listener reads the `item` field, which
 * `bind` fills, so a row must be bound before it can be tapped. A like or dislike tap reports an
 * action chosen from the icons' current selected state, then flips the icons itself. The next
 * `bind` resets them from the message's stored reaction. `bind` also sets the replies count, which
 * moves the dislike icon through a `ConstraintSet`.
 */
package app.chat.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.avatarPlaceholder
import chat.ChatMessageItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.enableMiniCards
import etalon.sports.ru.extension.formatDateTime
import etalon.sports.ru.extension.loadAvatar
import feed.ChatFeedItem
import feed.FeedItem
import feedback.ActionType
import feedback.ReactionType
import resources.R
import status.setAuthorHtmlText

/**
 * View holder for chat messages
 */
class ChatMessageViewHolder(
    view: View,
    onOpenChatMessageListener: (ChatMessageItem, Boolean) -> Unit,
    onAddReactionListener: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    onOpenProfileListener: (String) -> Unit,
    onSendOpenNotificationAnalytics: (FeedItem, Boolean) -> Unit,
    private val onOpenUrl: (url: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val imgAvatar: ImageView by lazy { view.requireViewById<ImageView>(R.id.imgAvatar) }
    private val imgParentAvatar: ImageView by lazy { view.requireViewById<ImageView>(R.id.imgParentAvatar) }
    private val txtComment: TextView by lazy { view.requireViewById<TextView>(R.id.txtComment) }
    private val timeView: TextView by lazy { view.requireViewById<TextView>(R.id.txtTime) }
    private val nameView: TextView by lazy { view.requireViewById<TextView>(R.id.txtName) }
    private val parentNameView: TextView by lazy { view.requireViewById<TextView>(R.id.txtParentName) }
    private val parentTextView: TextView by lazy { view.requireViewById<TextView>(R.id.txtParentText) }
    private val txtStatus: TextView by lazy { view.requireViewById<TextView>(R.id.txtStatus) }
    private val contentView: TextView by lazy { view.requireViewById<TextView>(R.id.txtContent) }
    private val contentLayout: ConstraintLayout = view.requireViewById<ConstraintLayout>(R.id.layoutContent)
    private val chatLayout: ConstraintLayout = view.requireViewById<ConstraintLayout>(R.id.layoutChat)
    private val likeIcon: ImageView = view.requireViewById<ImageView>(R.id.imgLike)
    private val dislikeIcon: ImageView = view.requireViewById<ImageView>(R.id.imgDislike)
    private val repliesCount: TextView = view.requireViewById<TextView>(R.id.txtRepliesCount)
    private val openButton: TextView = view.requireViewById<TextView>(R.id.txtOpen)

    /**
     * Set by `bind` and read by every click listener, so a tap before the first `bind` throws
     * `UninitializedPropertyAccessException`. Because each `bind` replaces it, a recycled row
     * always reports its current message.
     */
    private lateinit var item: ChatFeedItem

    init {
        // The open button sends the analytics event with `true` and opens the message with `true`.
        // A tap elsewhere on the row only sends the analytics event, with `false`.
        openButton.setOnClickListener {
            onSendOpenNotificationAnalytics(item, true)
            onOpenChatMessageListener(item.item, true)
        }
        imgAvatar.setOnClickListener {
            onOpenProfileListener(item.item.author.id)
        }
        chatLayout.setOnClickListener {
            onOpenChatMessageListener(item.item, false)
        }
        txtComment.setOnClickListener {
            onOpenChatMessageListener(item.item, false)
        }
        itemView.setOnClickListener {
            onSendOpenNotificationAnalytics(item, false)
        }
        likeIcon.setOnClickListener {
            // The action comes from the state before this tap. If like is already selected, the
            // tap gives `DELETE`. If dislike is selected, it gives `REVERSE`. Otherwise it gives
            // `RATE`. For example, with dislike selected, tapping like sends `REVERSE` with `LIKE`
            // and a value of 1, then selects like and clears dislike.
            onAddReactionListener(
                when {
                    likeIcon.isSelected -> ActionType.DELETE
                    dislikeIcon.isSelected -> ActionType.REVERSE
                    else -> ActionType.RATE
                },
                ObjectType.CHAT,
                item.item.id,
                ReactionType.LIKE,
                1
            )
            // The toggle must come after the callback, or the `when` above would see the new state
            // and pick the wrong action.
            likeIcon.isSelected = !likeIcon.isSelected
            dislikeIcon.isSelected = false
        }
        dislikeIcon.setOnClickListener {
            // This mirrors the like handler with the roles swapped: `DELETE` if dislike is already
            // selected, `REVERSE` if like is selected, and `RATE` otherwise.
            onAddReactionListener(
                when {
                    dislikeIcon.isSelected -> ActionType.DELETE
                    likeIcon.isSelected -> ActionType.REVERSE
                    else -> ActionType.RATE
                },
                ObjectType.CHAT,
                item.item.id,
                ReactionType.DISLIKE,
                1
            )
            dislikeIcon.isSelected = !dislikeIcon.isSelected
            likeIcon.isSelected = false
        }
    }

    fun bind(item: ChatFeedItem) {
        this.item = item

        with(item.item) {
            imgAvatar.loadAvatar(author.avatar, author.avatarPlaceholder)

            // Both icons end up unselected when the stored reaction is neither `LIKE` nor
            // `DISLIKE`. This also clears any state left by local toggling on a recycled row.
            likeIcon.isSelected = reaction == ReactionType.LIKE
            dislikeIcon.isSelected = reaction == ReactionType.DISLIKE

            // A null content value falls back to the localized empty-content string.
            contentView.text = content ?: itemView.context.getString(R.string.chat_content_empty)

            // With no parent, the three parent views are hidden but their old text and image are
            // left in place. Only a non-null parent overwrites them below.
            val parentVisibility = if (parent == null) View.GONE else View.VISIBLE
            imgParentAvatar.visibility = parentVisibility
            parentNameView.visibility = parentVisibility
            parentTextView.visibility = parentVisibility
            parent?.let {
                imgParentAvatar.loadAvatar(it.author.avatar, it.author.avatarPlaceholder)
                parentNameView.text = it.author.name
                parentTextView.text = it.text
            }

            nameView.text = author.name
            timeView.text = createdAt.formatDateTime()
            txtComment.text = text

            updateRepliesCount(answersCount)

            txtStatus.setAuthorHtmlText(author)

            txtComment.enableMiniCards {
                onOpenUrl(it)
            }
        }
    }

    /**
     * At zero, the count label is hidden and the dislike icon's start edge is attached to the
     * replies icon. Otherwise it is attached to the count label. For example, a count of 0 anchors
     * it to `imgReplies`, while a count of 3 shows "3" and anchors it to `txtRepliesCount`.
     */
    private fun updateRepliesCount(count: Int) {
        repliesCount.text = count.toString()
        repliesCount.visibility = if (count == 0) View.GONE else View.VISIBLE
        ConstraintSet().run {
            // Cloning the layout's current constraints keeps everything else as it is, so
            // `applyTo` changes only the dislike icon's start connection.
            clone(contentLayout)
            val startId = if (count == 0) R.id.imgReplies else R.id.txtRepliesCount
            connect(R.id.imgDislike, ConstraintSet.START, startId, ConstraintSet.END)
            applyTo(contentLayout)
        }
    }

}
