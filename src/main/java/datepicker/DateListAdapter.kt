/*
 * Sets up a list adapter whose only delegate is DateAdapterDelegate, so every row is a date row;
 * the selected index is fixed when the adapter is built.
 */
package datepicker

import java.util.Date
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class DateListAdapter(selectedPosition: Int, itemWidth: Int, changeDateListener: (Int) -> Unit) :
    ListDelegationAdapter<List<Date>>() {

    init {
        // The adapter starts with zero rows until a list is assigned to items.
        items = ArrayList()
        delegatesManager.addDelegate(
            DateAdapterDelegate(
                selectedPosition,
                itemWidth = itemWidth,
                changeDateListener = changeDateListener
            )
        )
    }

}
