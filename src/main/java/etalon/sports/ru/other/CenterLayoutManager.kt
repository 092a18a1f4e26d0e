package etalon.sports.ru.other

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** A linear layout manager that can scroll an item smoothly to the middle of the list. */
class CenterLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /** Scrolls [position] to the list's centre and calls [onDone] once it is there. */
    fun smoothScrollToCenter(recyclerView: RecyclerView, position: Int, onDone: () -> Unit) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi

            override fun onStop() {
                super.onStop()
                onDone()
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
