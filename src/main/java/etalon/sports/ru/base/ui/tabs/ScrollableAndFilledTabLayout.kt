/*
 * Changes tab sizing before each measure pass. With one tab, the layout switches to fixed mode
 * with fill gravity. With more tabs, each tab view gets a minimum width of the screen width
 * divided by the tab count, so together they span at least the full screen width.
 */
package etalon.sports.ru.base.ui.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class ScrollableAndFilledTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var currentGroup: ViewGroup? = null
    private var childCount: Int? = null
    private var tabMinWidth: Int? = null

    private val displayMetrics by lazy(LazyThreadSafetyMode.NONE) { context.resources.displayMetrics }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Child 0 is treated as the strip that holds the tab views. The safe cast leaves it null
        // if that child is not a ViewGroup, and the null case then skips all adjustment.
        currentGroup = getChildAt(0) as? ViewGroup
        childCount = currentGroup?.childCount

        if (childCount == null || childCount == 0) {
            // no tabs: nothing to adjust
        } else if (childCount == 1) {
            // The guard avoids setting mode and gravity again on every measure once fixed mode is
            // active.
            if (tabMode != MODE_FIXED) {
                tabGravity = GRAVITY_FILL
                tabMode = MODE_FIXED
            }
        } else {
            // For example, a 1080 px wide screen with 3 tabs gives each tab a minimum width of 360
            // px.
            tabMinWidth = displayMetrics.widthPixels / (childCount ?: 1)

            repeat(childCount ?: 0) { i ->
                val groupE = currentGroup?.getChildAt(i)
                groupE?.minimumWidth = tabMinWidth ?: 0
            }
        }
        // The reference is cleared so the strip is held only during this method.
        currentGroup = null

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
