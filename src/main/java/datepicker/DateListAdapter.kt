package datepicker

import java.util.Date
import o9.f_2

class DateListAdapter(selectedPosition: Int, itemWidth: Int, changeDateListener: (Int) -> Unit) :
    f_2<List<Date>>() {

    init {
        j = ArrayList()
        // The three constructor values pass unchanged to the DateAdapterDelegate built here.
        i.b(
            DateAdapterDelegate(
                selectedPosition,
                itemWidth = itemWidth,
                changeDateListener = changeDateListener
            )
        )
    }

}
