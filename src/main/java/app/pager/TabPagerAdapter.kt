/*
 * Backs a fragment pager with two parallel lists, so each page's title and fragment share an
 * index.
 */
package app.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.navigation.BaseFragment
import java.util.ArrayList

class TabPagerAdapter(manager: FragmentManager)
    : FragmentPagerAdapter(manager, 1) {

    private val fragmentList = ArrayList<BaseFragment>()
    private val pageTitles = ArrayList<String>()

    /**
     * Appends rather than replaces, so repeated calls add pages after the existing ones.
     * notifyDataSetChanged makes the pager read getCount again.
     */
    fun addPages(pageList: List<Pair<String, BaseFragment>>) {
        pageList.forEach {
            pageTitles.add(it.first)
            fragmentList.add(it.second)
        }
        notifyDataSetChanged()
    }

    /**
     * Both lists always grow together, so any position valid here is also valid for getPageTitle.
     */
    override fun getItem(position: Int) = fragmentList[position]

    override fun getPageTitle(position: Int) = pageTitles[position]

    override fun getCount(): Int = fragmentList.size
}
