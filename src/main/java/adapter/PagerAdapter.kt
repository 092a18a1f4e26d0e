/*
 * Supplies a pager from two parallel lists, titles and fragments. setPages fills both lists
 * together, so one index gives a page's title and its fragment.
 */
package adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.navigation.BaseFragment

// Behavior 1: only the current fragment is resumed
class PagerAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager, 1) {

    private val fragments = arrayListOf<BaseFragment>()
    private val titles = arrayListOf<String>()

    override fun getCount(): Int {
        return fragments.size
    }

    // -2: position unknown, so every page is recreated on data change
    override fun getItemPosition(`object`: Any): Int {
        return -2
    }

    override fun getPageTitle(i: Int): CharSequence? {
        return titles[i]
    }

    /**
     * This returns the stored instance rather than creating a new one, and an index past the end
     * of the list throws.
     */
    override fun getItem(i: Int): BaseFragment {
        return fragments[i]
    }

    fun setPages(pageList: List<Pair<String, BaseFragment>>) {
        // Both lists are cleared before they are refilled, so an empty pageList leaves zero pages.
        titles.clear()
        fragments.clear()
        pageList.forEach {
            titles.add(it.first)
            fragments.add(it.second)
        }
        notifyDataSetChanged()
    }
}
