/*
 * Fills one chat row from a ChatMessageItem: avatar, linkified text, time, reply counter, like and
 * dislike state, and a one-time background flash for new messages. Subclasses provide the two
 * flash colours through abstract resource-id methods and extend bind, calling super first so that
 * item is set. The listeners are wired once in init and read item and the buttons' state only when
 * tapped, so bind must run before any tap. Like and dislike taps report an action chosen from the
 * current selection, then flip the selection locally so the row shows the new reaction before any
 * rebind.
 */
package app.chat.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.chat.domain.model.ChatMessageItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.extension.formatTime
import etalon.sports.ru.extension.linkify
import etalon.sports.ru.extension.loadAvatar
import feedback.ActionType
import feedback.ReactionType
import resources.ResourceIds

abstract class ChatMessageViewHolder constructor(
    view: View,
    longTapListener: (ChatMessageItem, Int) -> Unit,
    reactionListener: (actionType: ActionType, objectType: ObjectType, objectId: String, reactionType: ReactionType, value: Int) -> Unit,
    private val onOpenUrl: (url: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Set by bind and read by every listener at tap time. A tap before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    protected lateinit var item: ChatMessageItem

    private val contentLayout = view.requireViewById<ConstraintLayout>(ResourceIds.contentLayout)
    private val likeButton = view.requireViewById<ImageView>(ResourceIds.likeButton)
    private val dislikeButton = view.requireViewById<ImageView>(ResourceIds.dislikeButton)
    private val avatarView = view.requireViewById<ImageView>(ResourceIds.avatarView)
    private val textView = view.requireViewById<TextView>(ResourceIds.textView)
    private val timeView = view.requireViewById<TextView>(ResourceIds.timeView)
    private val repliesLayout = view.requireViewById<ConstraintLayout>(ResourceIds.repliesLayout)
    private val repliesCountView = view.requireViewById<TextView>(ResourceIds.repliesCountView)

    /**
     * Resolved on first use, which is the first flash, not while the constructor runs.
     */
    private val highlightColor by lazy { ContextCompat.getColor(itemView.context, getHighlightColorResId()) }
    private val normalColor by lazy { ContextCompat.getColor(itemView.context, getNormalColorResId()) }

    init {
        contentLayout.setOnLongClickListener {
            // The position is read at tap time, so it follows moves made since bind. It can be
            // RecyclerView.NO_POSITION while the row is being removed or updated.
            longTapListener.invoke(item, adapterPosition)
            true
        }

        textView.setOnLongClickListener {
            longTapListener.invoke(item, adapterPosition)
            true
        }

        likeButton.setOnClickListener {
            reactionListener(
                when {
                    likeButton.isSelected -> ActionType.DELETE
                    dislikeButton.isSelected -> ActionType.REVERSE
                    else -> ActionType.RATE
                },
                ObjectType.CHAT,
                item.id,
                ReactionType.LIKE,
                1
            )

            // The toggle comes after the callback because the when above must see the state before
            // the tap. Liking always clears the dislike.
            likeButton.isSelected = !likeButton.isSelected
            dislikeButton.isSelected = false

        }

        dislikeButton.setOnClickListener {
            reactionListener(
                when {
                    // Mirrors the like button: the action comes from the state before the tap, and
                    // the toggle comes after the callback.
                    dislikeButton.isSelected -> ActionType.DELETE
                    likeButton.isSelected -> ActionType.REVERSE
                    else -> ActionType.RATE
                },
                ObjectType.CHAT,
                item.id,
                ReactionType.DISLIKE,
                1
            )

            dislikeButton.isSelected = !dislikeButton.isSelected
            likeButton.isSelected = false

        }
    }

    abstract fun getHighlightColorResId(): Int
    abstract fun getNormalColorResId(): Int

    /**
     * Overrides call super first, so item and the shared views are filled before subclass fields.
     */
    open fun bind(model: ChatMessageItem) {
        item = model

        avatarView.loadAvatar(item.user.avatarUrl, item.user.avatarPlaceholder)

        // The selection is restored from the model on every bind, because a recycled holder still
        // has the previous row's toggled buttons.
        likeButton.isSelected = item.reaction == ReactionType.LIKE
        dislikeButton.isSelected = item.reaction == ReactionType.DISLIKE

        textView.text = item.text
        timeView.text = item.time.formatTime()

        // Tapped links go to onOpenUrl.
        textView.linkify {
            onOpenUrl.invoke(it)
        }

        updateRepliesCount(item.repliesCount)

        animateHighlightIfNew(item)
    }

    /**
     * With count 0 the counter is hidden and the like button's bottom is tied to noRepliesAnchor.
     * With count 3 the counter shows "3" and the like button sits on top of the counter.
     */
    private fun updateRepliesCount(count: Int) {
        repliesCountView.text = "$count"
        repliesCountView.visibility = if (count == 0) View.GONE else View.VISIBLE

        // Without replies the like button is anchored to the fallback view instead of the counter
        ConstraintSet().apply {
            // clone copies the layout's current constraints, so only the one connection changes
            // when applyTo writes them back.
            clone(repliesLayout)
            connect(
                ResourceIds.likeButton, ConstraintSet.BOTTOM,
                if (count == 0) ResourceIds.noRepliesAnchor else ResourceIds.repliesCountView,
                ConstraintSet.TOP
            )
            applyTo(repliesLayout)
        }
    }

    // Flashes the message background once for a newly arrived message
    private fun animateHighlightIfNew(model: ChatMessageItem) {
        if (model.isNew) {
            // The flag is cleared on the shared model, so binding the same item again after
            // scrolling does not flash it twice. This happens even if the background is not a
            // RippleDrawable.
            model.isNew = false

            val rippleDrawable = contentLayout.background as? RippleDrawable

            if (rippleDrawable != null) {
                // The colour goes highlight, then normal, then highlight over 1000 ms,
                // interpolated per ARGB channel. The filter stays on the final highlight colour
                // afterwards.
                val animator = ValueAnimator.ofObject(ArgbEvaluator(), highlightColor, normalColor, highlightColor).apply {
                    duration = 1000
                    addUpdateListener { animation ->
                        rippleDrawable
                            .mutate()
                            .setColorFilter(
                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                    animation.animatedValue as Int,
                                    BlendModeCompat.SRC_OVER
                                )
                            )
                    }
                }

                animator.start()
            }
        }
    }
}
