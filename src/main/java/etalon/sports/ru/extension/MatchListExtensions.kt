package etalon.sports.ru.extension

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/** True when this value differs from the one it replaces. */
fun String.isChangedFrom(oldValue: String): Boolean = this != oldValue

/**
 * Smoothly scrolls until the item at [position] starts [offset] pixels below the list's top.
 * [view] gives the context for the scroller.
 */
fun smoothScrollToPosition(view: View, layoutManager: LinearLayoutManager, position: Int, offset: Int) {
    val scroller = object : LinearSmoothScroller(view.context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START

        override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int =
            super.calculateDyToMakeVisible(view, snapPreference) + offset
    }
    scroller.targetPosition = position
    layoutManager.startSmoothScroll(scroller)
}

/** Runs [block] with both teams' statistics when both are there. */
inline fun <A : Any, B : Any, R> combineStatistics(home: A?, away: B?, block: (A, B) -> R): R? = safeLet(home, away, block)

/** Runs [block] with both sides of a match when both are there. */
inline fun <A : Any, B : Any, R> withTeams(home: A?, away: B?, block: (A, B) -> R): R? = safeLet(home, away, block)

/** Runs [block] with both sides of a match when both are there. */
inline fun <A : Any, B : Any, R> loadTeams(home: A?, away: B?, block: (A, B) -> R): R? = safeLet(home, away, block)
