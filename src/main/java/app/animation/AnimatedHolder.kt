/*
 * Base view holder for rows that animate their own add and remove through a given listener; both
 * finish hooks do nothing by default.
 */
package app.animation

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

abstract class AnimatedHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun onAddFinished() {}
    fun onRemoveFinished() {}
    abstract fun animateAdd(listener: ViewPropertyAnimatorListener)
    abstract fun animateRemove(listener: ViewPropertyAnimatorListener)
}
