/*
 * Shows a list of countries plus any mixed feed items, and passes a tapped country to
 * countrySelectListener. Each updateItems call replaces the whole list and uses a diff to notify
 * RecyclerView of only the rows that changed.
 */
package adapter2

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import delegates.CountryDelegate
import etalon.sports.ru.user.domain.model.CountryModel
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import ui.feed.MixedItemAdapter

class CountryListAdapter(
    private val countrySelectListener: (CountryModel) -> Unit
) : ListDelegationAdapter<List<Any>>() {

    init {
        items = mutableListOf()
        delegatesManager.addDelegate(CountryDelegate(countrySelectListener))
            .addDelegate(MixedItemAdapter())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun updateItems(newItems: List<Any>) {
        // Copy the old items before the list is replaced; the diff compares the new items
        // against this copy.
        val old = (items ?: emptyList()).toMutableList()
        // A mutable copy is stored, so later changes to the caller's newItems do not change the
        // adapter's items.
        items = newItems.toMutableList()
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), old), false)
        diffResult.dispatchUpdatesTo(this)
    }

}
