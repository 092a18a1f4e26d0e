/*
 * Shows a chat message as a comment row with a parent header, author, date, text and like/dislike
 * controls. View references are looked up by id, some eagerly at construction and some lazily on
 * first use. The like, dislike and text-click listeners are set once in init and read the lateinit
 * model. The header, comment-count and parent listeners are replaced on every bind with lambdas
 * that capture that call's model. A reaction tap reports an action through onAddReactionListener
 * and then flips the button selection locally, and each bind resets that selection from the
 * message's userReaction.
 */
package app.chat.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.avatarPlaceholder
import app.chat.adapter.avatarUrl
import app.comments.CommentViewIds
import base.ObservableModel
import chat.ChatMessageItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.highlight
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.setupLinks
import feedback.ActionType
import feedback.ReactionType
import status.bindStatus
import ui.R

class ReactionCommentViewHolder(view: View, private val openContentListener : (ObservableModel, Boolean) -> Unit,
                                private val openContentParentListener : (String, ObjectType) -> Unit,
                                private val onAddReactionListener : (actionType: ActionType, objectType: ObjectType, id: String, reactionType: ReactionType, rank: Int) -> Unit,
                                private val onOpenUrl : (String) -> Unit) : RecyclerView.ViewHolder(view) {
    private val container : ConstraintLayout = view.requireViewById<ConstraintLayout>(R.id.containerHeader)
    private val textView : TextView = view.requireViewById<TextView>(R.id.txtParentTitle)
    private val likeButton : ImageView = view.requireViewById<ImageView>(CommentViewIds.imgLike)

    private val dislikeButton : ImageView = view.requireViewById<ImageView>(CommentViewIds.imgDislike)

    private val reactionCountView : TextView = view.requireViewById<TextView>(CommentViewIds.txtReactionCount)

    /**
     * These views are resolved on first access. commentTextView is already resolved in init, when
     * its click listener is attached.
     */
    private val avatarView: ImageView by lazy { itemView.requireViewById<ImageView>(CommentViewIds.imgAvatar) }
    private val userNameView: TextView by lazy { itemView.requireViewById<TextView>(CommentViewIds.txtName) }
    private val dateView : TextView by lazy {itemView.requireViewById<TextView>(CommentViewIds.txtDate)}
    private val commentTextView : TextView by lazy { itemView.requireViewById<TextView>(CommentViewIds.txtComment)}
    private val statusView : TextView by lazy { itemView.requireViewById<TextView>(CommentViewIds.txtStatus)}
    private val reactionButtonView : TextView by lazy {itemView.requireViewById<TextView>(CommentViewIds.txtComments)}
    private val commentStatusView : TextView by lazy {itemView.requireViewById<TextView>(R.id.commentStatus)}


    private lateinit var model : ChatMessageItem

    init {
        likeButton.setOnClickListener(::onLikeClick)
        dislikeButton.setOnClickListener(::onDislikeClick)
        commentTextView.setOnClickListener(::onContentClick)
    }

    private fun onLikeClick(view : View)
    {
        // The current selection picks the action. A selected like means removing it, a selected
        // dislike means switching it, and no selection means a new rating. For example, with
        // dislike selected, tapping like sends REVERSE, then like becomes selected and dislike is
        // cleared.
        val actionType = when
        {
            likeButton.isSelected -> ActionType.DELETE
            dislikeButton.isSelected -> ActionType.REVERSE
            else -> ActionType.RATE
        }

        // The rank argument is 1 here, as it is in the dislike handler.
        onAddReactionListener(actionType,ObjectType.CHAT,model.id,ReactionType.LIKE,1)

        // Selection is updated locally right after the callback, without waiting for any result,
        // so at most one of the two buttons stays selected.
        likeButton.isSelected = !likeButton.isSelected
        dislikeButton.isSelected = false
    }


    private fun onDislikeClick(view : View)
    {
        // This mirrors onLikeClick with the roles swapped: a selected dislike gives DELETE, a
        // selected like gives REVERSE, and otherwise RATE is sent.
        val actionType = when
        {
            dislikeButton.isSelected -> ActionType.DELETE
            likeButton.isSelected -> ActionType.REVERSE
            else -> ActionType.RATE
        }

        onAddReactionListener(actionType,ObjectType.CHAT,model.id,ReactionType.DISLIKE,1)

        dislikeButton.isSelected = !dislikeButton.isSelected
        likeButton.isSelected = false
    }

    private fun onContentClick(view : View) = openContentListener(model, false)

    /**
     * The header click passes false, the same as the text click, while the comment-count click
     * passes true. The parent click opens parentId as a CHAT object.
     */
    private fun onHeaderClick(model : ChatMessageItem, view: View) = openContentListener(model, false)
    private fun onCommentsClick(model : ChatMessageItem, view: View) = openContentListener(model, true)
    private fun onParentClick(model : ChatMessageItem, view: View) = openContentParentListener(model.parentId, ObjectType.CHAT)

    private fun setCount(view : TextView, count: Int)
    {
        view.text = count.toString()
        // A zero count hides the view entirely. For example, 0 gives GONE, while 5 shows "5".
        view.visibility = if (count == 0) View.GONE else View.VISIBLE
    }


    fun bind(model: ChatMessageItem)
    {
        this.model = model
        textView.text = model.parentTitle

        avatarView.loadAvatar(model.author.avatarUrl,model.author.avatarPlaceholder)

        // Selection is reset from userReaction on every bind, which drops any local toggle left
        // over from a previously bound message.
        likeButton.isSelected = model.userReaction == ReactionType.LIKE
        dislikeButton.isSelected = model.userReaction == ReactionType.DISLIKE

        //Пользователь
        val text = model.author.name

        // text is the name itself, so startPos is 0 and endPos is the name's length, and the whole
        // name gets highlighted.
        val startPos = text.indexOf(model.author.name)
        val endPos = startPos + model.author.name.length

        // The typeface is reset to the default on every bind, before the new span is applied.
        userNameView.typeface = Typeface.DEFAULT
        userNameView.text = SpannableStringBuilder().apply {
            append(text)
            highlight(startPos, endPos)
        }

        dateView.text = model.date.formatDate()
        commentTextView.text = model.text

        setCount(reactionCountView,model.reactionCount)

        statusView.bindStatus(model.author)
        // The comment status view is visible exactly when isStatusVisible is true.
        commentStatusView.visibility = if (!model.isStatusVisible) View.GONE else View.VISIBLE

        // These three listeners are replaced on each bind and capture this call's model parameter
        // rather than the field.
        container.setOnClickListener{onHeaderClick(model,it)}
        reactionButtonView.setOnClickListener{onCommentsClick(model,it)}
        textView.setOnClickListener { onParentClick(model,it) }

        // Links in the comment text are wired up again on every bind, and each tapped url goes to
        // onOpenUrl.
        commentTextView.setupLinks { url -> onOpenUrl(url) }
    }
}
