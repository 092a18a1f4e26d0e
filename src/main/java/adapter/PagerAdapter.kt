package adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.u_2
import app.navigation.BaseFragment

// Behavior 1: only the current fragment is resumed
class PagerAdapter(manager: FragmentManager) : u_2(manager, 1) {

    private val fragments = arrayListOf<BaseFragment>()
    private val titles = arrayListOf<String>()

    override fun d(): Int {
        return fragments.size
    }

    // -2: position unknown, so every page is recreated on data change
    override fun e(`object`: Any): Int {
        return -2
    }

    override fun f(i: Int): CharSequence? {
        // Throws for an index past the last page; titles always matches fragments in length.
        return titles[i]
    }

    override fun t(i: Int): BaseFragment {
        return fragments[i]
    }

    /**
     * Replaces every page; titles and fragments fill in step, so index i names fragment i.
     */
    fun setPages(pageList: List<Pair<String, BaseFragment>>) {
        titles.clear()
        fragments.clear()
        pageList.forEach {
            titles.add(it.first)
            fragments.add(it.second)
        }
        j()
    }
}
