package etalon.sports.ru.team.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The team overview's page switcher. Its pages do not wrap around, so the page shown is the
 * adapter item itself: [realItem] is the current item.
 */
class LoopViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    val realItem: Int get() = currentItem
}
