/*
 * Item animator that fades rows while sliding them by a quarter of their height. preAnimateAddImpl
 * has to run before animateAddImpl: it parks the view transparent and a quarter-height down, for
 * example 50 px for a 200 px row, so the add animation can slide it back to zero offset at full
 * opacity. Removal plays the same motion in reverse.
 */
package app.animation

import androidx.recyclerview.widget.RecyclerView
import jp.wasabeef.recyclerview.animators.BaseItemAnimator

class FadeItemAnimator : BaseItemAnimator() {
    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .translationY(holder.itemView.height * 0.25f)
            .alpha(0f)
            .setDuration(removeDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultRemoveAnimatorListener(holder))
            .setStartDelay(getRemoveDelay(holder))
            .start()
    }

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(addDuration)
            .setInterpolator(interpolator)
            .setListener(DefaultAddAnimatorListener(holder))
            .setStartDelay(getAddDelay(holder))
            .start()
    }

    override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder) {
        holder.itemView.translationY = holder.itemView.height * 0.25f
        holder.itemView.alpha = 0f
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // False tells the base animator that no change animation was scheduled for this pair of
        // holders.
        return false
    }
}
