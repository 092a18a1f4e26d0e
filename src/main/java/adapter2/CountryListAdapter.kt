package adapter2

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import delegates.CountryDelegate
import etalon.sports.ru.user.domain.model.CountryModel
import o9.f_2
import placeholder.PlaceholderAdapter
import ui.feed.MixedItemAdapter

class CountryListAdapter(
    private val countrySelectListener: (CountryModel) -> Unit
) : f_2<MutableList<Any>>() {

    init {
        j = mutableListOf()
        i.b(CountryDelegate(countrySelectListener))
            .b(MixedItemAdapter())
            .k(PlaceholderAdapter())
    }

    fun updateItems(newItems: List<Any>) {
        // Copy the old items before the list is changed in place; the diff compares the new items
        // against this copy.
        val old = (j ?: emptyList()).toMutableList()
        j?.clear()
        j?.addAll(newItems)
        // detectMoves is false, so reordered items show as a removal plus an insertion.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(j ?: emptyList(), old), false)
        diffResult.dispatchUpdatesTo(this)
    }

}
