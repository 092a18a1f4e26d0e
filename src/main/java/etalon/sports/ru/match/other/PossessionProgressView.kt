/*
 * A horizontal progress bar set to a scale of 0 to 100, whose fill animates from zero up to a
 * given percent over 600 ms.
 */
package etalon.sports.ru.match.other

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A team's ball possession in percent, filled with an animation. */
class PossessionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    init {
        max = 100
    }

    fun setProgressWithAnimation(percent: Int) {
        // Starts from 0 on every call, so a repeated call empties and refills the bar.
        ObjectAnimator.ofInt(this, "progress", 0, percent).setDuration(ANIMATION_MS).start()
    }

    private companion object {
        const val ANIMATION_MS = 600L
    }
}
