/*
 * Turns one lambda into MotionLayout's four-callback transition listener and forwards only
 * progress changes, leaving start, completion and trigger empty. Each call adds another listener
 * rather than replacing an earlier one.
 */
package etalon.sports.ru.extension

import androidx.constraintlayout.motion.widget.MotionLayout

/** Calls [onChange] with (layout, start state, end state, progress) while a transition runs. */
fun MotionLayout.addTransitionListener(onChange: (MotionLayout, Int, Int, Float) -> Unit) {
    addTransitionListener(object : MotionLayout.TransitionListener {
        override fun onTransitionStarted(layout: MotionLayout, startId: Int, endId: Int) = Unit
        // Progress runs from 0 at the start state to 1 at the end state, and the lambda gets both
        // state ids with it.
        override fun onTransitionChange(layout: MotionLayout, startId: Int, endId: Int, progress: Float) =
            onChange(layout, startId, endId, progress)
        override fun onTransitionCompleted(layout: MotionLayout, currentId: Int) = Unit
        override fun onTransitionTrigger(layout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
    })
}
