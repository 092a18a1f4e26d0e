/*
 * Delegate-based list adapter for the tag-selection screen. Five delegates render titles, the
 * header and three kinds of tag rows, and the three tag-row delegates share the one (Boolean,
 * String) click callback. setItems replaces the content in place and animates the change with
 * DiffUtil.
 */
package app.selvevo

import androidx.recyclerview.widget.DiffUtil
import app.ads.nativead.AdsListAdapter
import app.feed.adapters.FeedTitleAdapter
import app.feed.adapters.SelveVoClubAdapter
import app.feed.adapters.SelveVoFullClubAdapter
import app.feed.adapters.SelveVoHeaderAdapter
import app.feed.adapters.SelveVoAdapter as SelveVoTagAdapter
import app.ui.DiffCallback

class SelveVoAdapter(
    selveVoClickListener: (Boolean, String) -> Unit
) : AdsListAdapter() {

    init {
        // setItems works only while items is a MutableList, because its casts fall through to
        // no-ops otherwise.
        items = mutableListOf()
        delegatesManager
            .addDelegate(FeedTitleAdapter())
            .addDelegate(SelveVoHeaderAdapter())
            .addDelegate(
                SelveVoFullClubAdapter(
                    selveVoClickListener
                )
            )
            .addDelegate(SelveVoClubAdapter(selveVoClickListener))
            .addDelegate(SelveVoTagAdapter(selveVoClickListener))
    }

    fun setItems(list: List<Any>) {
        // A copy is taken before clearing because the list is mutated in place. Without it, the
        // diff would compare the new content with itself.
        val oldList = items?.toList().orEmpty()
        (items as? MutableList<Any>)?.clear()
        (items as? MutableList<Any>)?.addAll(list)
        DiffUtil.calculateDiff(DiffCallback(items.orEmpty(), oldList), false).dispatchUpdatesTo(this)
    }
}
