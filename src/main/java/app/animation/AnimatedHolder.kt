package app.animation

import androidx.core.view.o2_2
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclasses supply the add and remove animations; both finish hooks do nothing here.
 */
abstract class AnimatedHolder protected constructor() : RecyclerView.ViewHolder(null!!) {
    fun onAddFinished() {}
    fun onRemoveFinished() {}
    abstract fun animateAdd(listener: o2_2)
    abstract fun animateRemove(listener: o2_2)
}
