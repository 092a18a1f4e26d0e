package app.feed2

import androidx.viewpager.widget.ViewPager
import etalon.sports.ru.team.widget.PageIndicator

/** Shows one dot per page of [pager] and follows its selected page. */
fun PageIndicator.setViewPager(pager: ViewPager) {
    setCount(pager.adapter?.count ?: 0)
    setSelection(pager.currentItem)
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = setSelection(position)
    })
}
