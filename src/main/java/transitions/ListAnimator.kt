package transitions

import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

/** Animates the next change of a list whose own item animations are off. */
object ListAnimator {
    fun animate(list: RecyclerView) {
        TransitionManager.beginDelayedTransition(list)
    }
}
