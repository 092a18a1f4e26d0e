/*
 * Draws a news item's reaction bar with like, dislike, comments and share buttons, and reports
 * taps through the callbacks passed to the constructor. bind must run before any tap, because
 * every click handler reads the lateinit model. A like or dislike tap picks an ActionType from the
 * buttons' current selection, reports it, then flips the selection locally without changing the
 * shown counts. bind restores selection from the model, picks the comment label and icon by count
 * tier, and re-anchors the dislike button around the likes count.
 */
package app.news2

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.news3.RId
import app.news3.RIcon
import app.news3.RString
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.databinding.ItemNewsStatusBinding
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.isZero
import feedback.ActionType
import feedback.ReactionType

class NewsStatusHolder(
    view: View,
    private val reactionListener: (actionType: ActionType, objectType: ObjectType, id: String, reactionType: ReactionType, rate: Int) -> Unit,
    private val onShareListener: (id: String, title: String?, url: String?) -> Unit,
    private val onOpenCommentList: () -> Unit

) : RecyclerView.ViewHolder(view)
{
    private val viewBinding by viewBinding(ItemNewsStatusBinding::bind)
    /**
     * Set only by bind, so a tap before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: NewsStatusModel

    init {
        // Listeners are attached once per holder, and each tap reads whichever model the last bind
        // stored.
        viewBinding.likeButton.setOnClickListener { onLikeClick(viewBinding, it) }
        viewBinding.dislikeButton.setOnClickListener { onDislikeClick(viewBinding, it) }
        viewBinding.commentsButton.setOnClickListener { onCommentsClick(it) }
        viewBinding.shareButton.setOnClickListener { onShareClick(it) }
    }

    private fun onLikeClick(viewBinding: ItemNewsStatusBinding, it: View?) {
        // A like already selected means DELETE, a selected dislike means REVERSE, and otherwise
        // RATE. For example, tapping like while dislike is on sends REVERSE and then shows like as
        // the only selected button.
        val actionType = when {
            viewBinding.likeButton.isSelected -> {
                ActionType.DELETE
            }
            viewBinding.dislikeButton.isSelected -> {
                ActionType.REVERSE
            }
            else -> {
                ActionType.RATE
            }
        }
        // The rate is always 1. The action is computed from the state before the toggle, which is
        // why the selection flips only after this call.
        reactionListener(actionType, model.type, model.id, ReactionType.LIKE, 1)
        viewBinding.likeButton.isSelected = !viewBinding.likeButton.isSelected
        viewBinding.dislikeButton.isSelected = false
    }

    private fun onDislikeClick(viewBinding: ItemNewsStatusBinding, it: View?) {
        // Mirror of the like logic: a selected dislike means DELETE, a selected like means
        // REVERSE, and neither means RATE.
        val actionType = when {
            viewBinding.dislikeButton.isSelected -> {
                ActionType.DELETE
            }
            viewBinding.likeButton.isSelected -> {
                ActionType.REVERSE
            }
            else -> {
                ActionType.RATE
            }
        }
        reactionListener(actionType, model.type, model.id, ReactionType.DISLIKE, 1)
        viewBinding.dislikeButton.isSelected = !viewBinding.dislikeButton.isSelected
        viewBinding.likeButton.isSelected = false
    }

    private fun onCommentsClick(it: View?) {
        onOpenCommentList()
    }

    private fun onShareClick(it: View?) {
        onShareListener(model.id, model.title, model.url)
    }


    /**
     * At zero the count view is hidden and dislikeButton's start is attached to likeButton's end,
     * so no gap is left. Any other count attaches it after likesCountView. clone copies the
     * container's current constraints, so only this one connection changes.
     */
    private fun updateLikesCount(count: Int) {
        with(viewBinding) {
            likesCountView.text = count.toString()
            likesCountView.isVisible = count != 0
            // Re-anchor the following view depending on whether the count is shown
            val constraintSet = ConstraintSet()
            constraintSet.clone(container)
            constraintSet.connect(
                RId.dislikeButton,
                ConstraintSet.START,
                if (count.isZero()) RId.likeButton else RId.likesCountView,
                ConstraintSet.END
            )
            constraintSet.applyTo(container)
        }
    }

    /**
     * Runs on every recycle, so each view state, including both selections and the dislike anchor,
     * is rewritten from the new model.
     */
    fun bind(model: NewsStatusModel) {
        this.model = model
        with(viewBinding) {
            likeButton.isSelected = model.userReaction == ReactionType.LIKE
            dislikeButton.isSelected = model.userReaction == ReactionType.DISLIKE
            with(root) {
                // Tiers: 0 shows the no_comments string, 1..19 shows the number with the plain
                // comment icon, and 20 or more shows the number with hot_comment. For example, 20
                // shows "20" with the hot icon.
                if (model.commentsCount.isZero()) {
                    commentsButton.text = getString(RString.no_comments)
                    commentsButton.setCompoundDrawablesWithIntrinsicBounds(RDrawable.comment, 0, 0, 0)
                } else {
                    when (model.commentsCount) {
                        in reactionCountRange -> {
                            commentsButton.text = model.commentsCount.toString()
                            commentsButton.setCompoundDrawablesWithIntrinsicBounds(RDrawable.comment, 0, 0, 0)
                        }
                        in 20..Int.MAX_VALUE -> {
                            commentsButton.text = model.commentsCount.toString()
                            commentsButton.setCompoundDrawablesWithIntrinsicBounds(RIcon.hot_comment, 0, 0, 0)
                        }
                    }
                }
            }
            // Always called, so a recycled row never keeps the previous row's constraint.
            updateLikesCount(model.likesCount)

        }
    }

    companion object {
        /**
         * Its upper bound must stay one below the 20 that starts the hot-comment branch in bind.
         */
        private val reactionCountRange = 1..19
    }


}
