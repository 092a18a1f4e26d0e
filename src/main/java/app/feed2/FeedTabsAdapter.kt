package app.feed2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FeedTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val tabs: MutableList<Pair<TabModel, Fragment>> = mutableListOf()

    /**
     * Copies the list, so later changes to the caller's list have no effect; TabModel objects stay
     * shared.
     */
    fun setTabs(list: List<Pair<TabModel, Fragment>>) {
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        return tabs[position].second
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * A page is known by its tab's type and object, so a tab that takes another's place gets a
     * fragment of its own rather than keeping the one the replaced tab had.
     */
    override fun getItemId(position: Int): Long {
        return "${tabs[position].first.type}/${tabs[position].first.objectId}".hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabs.indices.any { getItemId(it) == itemId }
    }

    fun getFragmentAt(index: Int): Fragment? {
        // Returns null out of range; the other index getters throw instead.
        return if (tabs.size > index && index >= 0) tabs[index].second else null
    }

    fun getTabAt(index: Int): TabModel {
        return tabs[index].first
    }

    fun setBadgeAt(index: Int, showBadge: Boolean) {
        tabs[index].first.showBadge = showBadge
    }

    fun isBadgeAt(index: Int): Boolean {
        return tabs[index].first.showBadge
    }
}
