/*
 * setCount rebuilds the dots and reapplies the stored selection, clamped to the new range.
 * setSelection stores the index and repaints each dot with a fresh oval drawable.
 */
package etalon.sports.ru.team.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import base.AppColor

/** A row of dots, one a page, the selected one in the primary colour. */
class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var selection = 0

    fun setCount(count: Int) {
        removeAllViews()
        // 8 dp in pixels: at density 2.0 each dot is 16 px, with 8 px of margin on either side.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        // Clamps into 0..count-1: a stored 5 with count 3 becomes 2. With count 0 the upper bound
        // is -1, and coerceAtLeast then lifts it to 0.
        setSelection(selection.coerceAtMost(count - 1).coerceAtLeast(0))
    }

    fun setSelection(position: Int) {
        // An index outside the dots is stored as it is and leaves every dot dimmed at alpha 80.
        selection = position
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, if (i == position) AppColor.primary else AppColor.TEXT_PRIMARY))
                alpha = if (i == position) 255 else 80
            }
        }
    }
}
