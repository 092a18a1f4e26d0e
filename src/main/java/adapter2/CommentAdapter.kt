/*
 * Feeds a RecyclerView from one mixed list. Comment and reply rows, the bonus page and the error
 * row are built and bound here in code, and every other row goes to an AdapterDelegatesManager by
 * view type. The host replaces the list with setItems and adds or drops a trailing error row with
 * showError. After a like click it updates one comment with setReaction, and calls revertReaction
 * if the request fails. Binding also counts impressions: each UserNotification id goes to
 * onItemShown the first time it is bound.
 */
package adapter2

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import app.complaint.ComplaintType
import bd.BonusItem
import bd.BonusPage
import delegates.BlogPostDelegate
import delegates.ChatSummaryDelegate
import delegates.FeedItemDelegate
import delegates.InfoBannerDelegate
import delegates.ReactionItemDelegate
import delegates.SpacerDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.user.ui.domain.model.UserNotification
import feedback.ActionType
import feedback.ReactionType
import feeditems.CommentFeedItem
import feeditems.ReplyCommentFeedItem
import org.x90live.fcbarcelona2018.R

/**
 * The recent notifications list: the daily bonus strip, and a row per event, with an error row at the
 * end when a later load fails. Section headers, the blank row under the bonus and the like events
 * are the notification delegates' rows; comments and replies to comments are drawn here. It remembers which events were
 * shown since [clearScrolledItems] and draws reactions before the server confirms them.
 */
class CommentAdapter(
    private val onCommentClick: (CommentModel, Boolean) -> Unit,
    private val onChatClick: (ChatMessageItem, Boolean) -> Unit,
    private val onBlogPostClick: (String) -> Unit,
    private val onNewsClick: (String) -> Unit,
    private val onReport: (ComplaintType, String, String) -> Unit,
    private val onReaction: (ActionType, ObjectType, String, ReactionType, Int) -> Unit,
    private val onUserClick: (String) -> Unit,
    private val onNotifyError: (String) -> Unit,
    private val onNotificationClick: (UserNotification, Boolean) -> Unit,
    private val onDailyPrizeClick: (BonusItem) -> Unit,
    private val onBonusesScrolled: () -> Unit,
    private val onBonusesShown: () -> Unit,
    private val onItemShown: (String) -> Unit,
    private val onUrlClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Delegate rows are registered under explicit view types from TYPE_HEADER (10) upward, which
     * lets onCreateViewHolder route by a single threshold; the manager picks among them with each
     * delegate's own check on the whole item list.
     */
    private val delegates = AdapterDelegatesManager<List<Any>>()
        .addDelegate(TYPE_HEADER, InfoBannerDelegate())
        .addDelegate(TYPE_EMPTY, SpacerDelegate())
        .addDelegate(TYPE_LIKE_POST, BlogPostDelegate(onUserClick, onBlogPostClick, onNotificationClick))
        .addDelegate(TYPE_LIKE_COMMENT, FeedItemDelegate(onUserClick, onBlogPostClick, onNewsClick, onCommentClick, onNotificationClick))
        .addDelegate(TYPE_LIKE_CHAT, ChatSummaryDelegate(onUserClick, onChatClick, onNotificationClick))
        .addDelegate(TYPE_REPLY_CHAT, ReactionItemDelegate(onChatClick, onReaction, onUserClick, onNotificationClick, onUrlClick))

    /**
     * Null until the first setItems; setItems and replace assign a new list rather than changing
     * the old one.
     */
    private var items: List<Any>? = null
    /**
     * A non-null value means an error row follows the items; an empty string still shows that row,
     * only without a message.
     */
    private var errorText: String? = null
    /**
     * Ids of UserNotification rows already bound, kept in the order they were first bound; this
     * limits onItemShown to one call per id until clearScrolledItems empties the set.
     */
    private val scrolled = LinkedHashSet<String>()

    fun items(): List<Any>? = items

    /**
     * A new list always drops the error row, and the whole list is redrawn because no diffing is
     * done.
     */
    fun setItems(list: List<Any>) {
        items = list
        errorText = null
        notifyDataSetChanged()
    }

    /** The newest event's id, or null while the list holds none. */
    fun lastNotificationId(): String? = items?.firstNotNullOfOrNull { (it as? UserNotification)?.id }

    /**
     * Returns a copy, so clearing afterwards does not empty a list the caller still holds.
     */
    fun scrolledItems(): List<String> = scrolled.toList()

    fun clearScrolledItems() = scrolled.clear()

    /** Shows the failure of a load below the rows already there. */
    fun showError(isEmpty: Boolean, throwable: Throwable?) {
        // A throwable gives its message, or empty text when it has none; with no throwable an
        // empty list still gets an error row with no text, and a non-empty list gets none.
        // Example: showError(false, null) sets null and removes an earlier error row.
        errorText = throwable?.let { it.message.orEmpty() } ?: if (isEmpty) "" else null
        notifyDataSetChanged()
    }

    /** Draws [reaction] on the comment [objectId] at [position] before the server answers. */
    fun setReaction(reaction: ReactionType, objectId: String, position: Int) {
        // Every mismatch ends quietly: no list yet, a position past the end, a row that is not a
        // comment, or a comment whose id is not objectId, as when the list changed between the
        // click and this call.
        val list = items ?: return
        val item = list.getOrNull(position) ?: return
        val comment = commentOf(item)?.takeIf { it.commentId == objectId } ?: return
        // A new LIKE adds one; any other reaction removes one only if the comment was liked.
        // Example: 5 likes going from NONE to LIKE gives 6; 6 likes going from LIKE to NONE gives
        // 5.
        val likes = comment.likesCount + when {
            reaction == ReactionType.LIKE -> 1
            comment.userReaction == ReactionType.LIKE -> -1
            else -> 0
        }
        replace(position, item, comment.copy(userReaction = reaction, likesCount = likes))
    }

    /** Takes back [userReaction] from the comment [messageId] when the server refused it. */
    fun revertReaction(userReaction: ReactionType, messageId: String) {
        val list = items ?: return
        // Found by id rather than by position, because rows may have moved since setReaction ran.
        val position = list.indexOfFirst { commentOf(it)?.commentId == messageId }
        if (position == -1) return
        // The search matched on commentOf, so its result is non-null here.
        val comment = commentOf(list[position])!!
        // Only the reaction still shown is undone; if the user has changed it again since, the
        // current state is kept.
        if (comment.userReaction != userReaction) return
        // Only a reverted LIKE takes a count back: 6 likes with LIKE becomes 5 with NONE.
        val likes = comment.likesCount - if (userReaction == ReactionType.LIKE) 1 else 0
        replace(position, list[position], comment.copy(userReaction = ReactionType.NONE, likesCount = likes))
    }

    /**
     * Comments and replies both carry a comment; every other row yields null, which makes the
     * reaction methods skip it.
     */
    private fun commentOf(item: Any): CommentModel? = when (item) {
        is CommentFeedItem -> item.comment
        is ReplyCommentFeedItem -> item.comment
        else -> null
    }

    /**
     * Builds a new list with the updated wrapper and redraws only that row; the rebind attaches
     * click handlers that capture the new comment copy.
     */
    private fun replace(position: Int, item: Any, comment: CommentModel) {
        val updated = when (item) {
            is CommentFeedItem -> item.copy(comment = comment)
            is ReplyCommentFeedItem -> item.copy(comment = comment)
            else -> return
        }
        items = items!!.toMutableList().also { it[position] = updated }
        notifyItemChanged(position)
    }

    /**
     * The error row takes index items.size; with no items yet and an error set, the count is 1.
     */
    override fun getItemCount(): Int = (items?.size ?: 0) + if (errorText != null) 1 else 0

    /**
     * A position past the items, including the error row, reads null and maps to TYPE_ERROR. In
     * the last branch items is non-null because an item was found there.
     */
    override fun getItemViewType(position: Int): Int = when (items?.getOrNull(position)) {
        null -> TYPE_ERROR
        is BonusPage -> TYPE_BONUS
        is CommentFeedItem, is ReplyCommentFeedItem -> TYPE_EVENT
        else -> delegates.getItemViewType(items!!, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types from TYPE_HEADER up belong to the delegates; event, bonus and error rows share one
        // layout built in code.
        if (viewType >= TYPE_HEADER) return delegates.onCreateViewHolder(parent, viewType)
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The padding values are pixels, the unit setPadding takes.
            setPadding(24, 16, 24, 16)
        }
        // Views are added in the order title, body, the bonus strip (bonus rows only), then the
        // action button; the holder keeps its own references so binding needs no lookups.
        return RowHolder(row, TextView(context), TextView(context), Button(context), LinearLayout(context)).also {
            row.addView(it.title)
            row.addView(it.body)
            if (viewType == TYPE_BONUS) {
                val strip = HorizontalScrollView(context)
                strip.addView(it.strip)
                // Fires on every scroll change of the strip, not once per gesture.
                strip.setOnScrollChangeListener { _, _, _, _, _ -> onBonusesScrolled() }
                row.addView(strip)
            }
            row.addView(it.action)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.getOrNull(position)
        // Tracking runs before the holder check, so delegate rows that are UserNotification are
        // counted too; add returns false for an id already seen.
        if (item is UserNotification && scrolled.add(item.id)) onItemShown(item.id)
        // Only holders created in this class are RowHolder; delegate holders are bound by the
        // manager with the full list.
        if (holder !is RowHolder) return delegates.onBindViewHolder(items!!, position, holder)
        // One holder may serve event, bonus and error rows in turn, so text, button visibility and
        // the row and title listeners left by an earlier bind are cleared first.
        holder.reset()
        when (item) {
            // The error row is the only position without an item.
            null -> holder.bindError(errorText.orEmpty())
            is BonusPage -> holder.bindBonus(item)
            is UserNotification -> holder.bindEvent(item, position)
        }
    }

    inner class RowHolder(
        row: View,
        val title: TextView,
        val body: TextView,
        val action: Button,
        val strip: LinearLayout,
    ) : RecyclerView.ViewHolder(row) {

        fun reset() {
            title.text = null
            body.text = null
            action.visibility = View.GONE
            itemView.setOnClickListener(null)
            itemView.setOnLongClickListener(null)
            title.setOnClickListener(null)
        }

        fun bindError(message: String) {
            title.setText(R.string.error_common)
            body.text = message
            action.visibility = View.VISIBLE
            action.setText(R.string.zero_state_notify)
            // The button hands the shown message to onNotifyError.
            action.setOnClickListener { onNotifyError(message) }
        }

        fun bindBonus(page: BonusPage) {
            title.text = itemView.context.getString(R.string.notification_daily_bonus, page.currentPosition, page.maxDays)
            // The strip is rebuilt on every bind, so a rebound holder does not stack prize
            // buttons.
            strip.removeAllViews()
            page.bonuses.forEach { prize ->
                strip.addView(Button(itemView.context).apply {
                    text = "${prize.day}: ${prize.amount}"
                    // Highlights the prize whose day equals currentPosition.
                    isSelected = prize.day == page.currentPosition
                    setOnClickListener { onDailyPrizeClick(prize) }
                })
            }
            // currentPosition counts from 1: a position of 3 reads bonuses[2]; when it is out of
            // range the body keeps the empty text from reset.
            page.bonuses.getOrNull(page.currentPosition - 1)?.let { prize ->
                body.text = prize.bookmaker
                body.setOnClickListener { onUrlClick(prize.url) }
            }
            // Runs on every bind of the bonus row, including a rebind after scrolling back.
            onBonusesShown()
        }

        fun bindEvent(item: UserNotification, position: Int) {
            when (item) {
                is CommentFeedItem -> bindComment(item.comment, item.comment.user.name, position)
                is ReplyCommentFeedItem -> {
                    bindComment(item.comment, item.comment.user.name, position)
                    // Set after bindComment, so this row click replaces the one bindComment
                    // attached.
                    itemView.setOnClickListener {
                        onNotificationClick(item, true)
                        onCommentClick(item.comment, true)
                    }
                }
            }
        }

        private fun bindUser(userId: String, name: String) {
            title.text = name
            title.setOnClickListener { onUserClick(userId) }
        }

        private fun bindComment(comment: CommentModel, author: String, position: Int) {
            bindUser(comment.user.id, author)
            body.text = comment.text
            body.setOnClickListener {
                // News and blog posts both open by newsId; any other object type opens the comment
                // itself.
                when (comment.objectType) {
                    ObjectType.NEWS -> onNewsClick(comment.newsId)
                    ObjectType.BLOGPOST -> onBlogPostClick(comment.newsId)
                    else -> onCommentClick(comment, false)
                }
            }
            itemView.setOnClickListener { onCommentClick(comment, false) }
            action.visibility = View.VISIBLE
            action.text = "${itemView.context.getString(R.string.notification_like)} ${comment.likesCount}"
            action.isSelected = comment.userReaction == ReactionType.LIKE
            // Toggles from the state captured at bind. A liked comment sends DELETE with NONE;
            // otherwise RATE with LIKE goes out. The position is sent along, one of the values
            // setReaction takes.
            action.setOnClickListener {
                val liked = comment.userReaction == ReactionType.LIKE
                onReaction(
                    if (liked) ActionType.DELETE else ActionType.RATE,
                    comment.objectType,
                    comment.commentId,
                    if (liked) ReactionType.NONE else ReactionType.LIKE,
                    position
                )
            }
        }
    }

    private companion object {
        const val TYPE_EVENT = 0
        const val TYPE_BONUS = 1
        const val TYPE_ERROR = 4
        /**
         * Own row types stay below this value, because onCreateViewHolder sends every type of 10
         * or more to the delegates.
         */
        const val TYPE_HEADER = 10
        const val TYPE_EMPTY = 11
        const val TYPE_LIKE_POST = 12
        const val TYPE_LIKE_COMMENT = 13
        const val TYPE_LIKE_CHAT = 14
        const val TYPE_REPLY_CHAT = 15
    }
}
