/*
 * Shows one chat message in the match summary and swaps in a new message with a slide animation.
 * bindWithAnimation drives one ObjectAnimator through two passes. The first moves the content
 * down, and its end listener binds the new model and restarts the same animator with a
 * ReversedInterpolator. Only the end of that second pass clears canAnimate. A tap on the row calls
 * discussListener whatever message is shown.
 */
package app.match.summary

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemMatchSummaryTeaserChatMessageBinding
import sports.model.SummaryChatMessageEntity
import etalon.sports.ru.extension.loadUserAvatar
import app.chat4.ReversedInterpolator
import app.mapper3.userBadge as pickBadge

class ChatMessageViewHolder(
    view: View,
    discussListener: () -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemMatchSummaryTeaserChatMessageBinding::bind)
    /**
     * Keeps animations from overlapping: while false, messages passed to bindWithAnimation are
     * dropped, not queued, so the row keeps the message it had.
     */
    private var canAnimate: Boolean = true

    init {
        binding.root.setOnClickListener {
            discussListener()
        }
    }

    // Slides the message out, rebinds it and then plays the same animation in reverse
    fun bindWithAnimation(model: SummaryChatMessageEntity) {
        if (canAnimate) {
            canAnimate = false
            // Given one value, the animator starts from the current translationY and ends at the
            // content's height. Each pass takes CHAT_ANIMATION_DURATION, 200 ms, so about 400 ms
            // in all.
            val appearAnimator = ObjectAnimator.ofFloat(
                binding.contentLayout,
                View.TRANSLATION_Y,
                binding.contentLayout.height.toFloat()
            )
                .setDuration(CHAT_ANIMATION_DURATION)
            appearAnimator.addListener(object : Animator.AnimatorListener {

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Removing this listener before restarting keeps its onAnimationEnd from
                    // firing again after the second pass, which would rebind and restart the
                    // animator endlessly.
                    animation.removeAllListeners()
                    bindModel(model)
                    animation.interpolator = ReversedInterpolator()
                    animation.addListener(object : Animator.AnimatorListener {

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            canAnimate = true
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}

                    })
                    animation.start()
                }

                override fun onAnimationStart(animation: Animator) {}

            })
            appearAnimator.start()
        }
    }

    private fun bindModel(model: SummaryChatMessageEntity) {
        if (isContextAlive(itemView.context)) {
            with(binding) {
                imgUser.loadUserAvatar(model.user.avatar?.main, model.user.pickBadge())
                subtitleText.text = model.user.name
                titleText.text = model.text
            }
        }
    }

    /**
     * A null context, or an Activity that is destroyed or finishing, skips binding; any context
     * that is not an Activity counts as alive.
     */
    private fun isContextAlive(context: Context?): Boolean {
        return when {
            context == null -> false
            (context is Activity && context.isDestroyed) || (context is Activity && context.isFinishing) -> false
            else -> true
        }
    }

    companion object {
        private const val CHAT_ANIMATION_DURATION = 200L
    }

}
