package app.analytics2

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class EventAdapter : ListDelegationAdapter<List<Any>>(
    AdapterDelegatesManager(EventDelegates.createDelegate())
) {
    fun submitList(data: List<Any>) {
        // The old items are copied before items is replaced, so the diff sees the previous contents. A
        // null items is diffed as an empty list.
        val previous = (items?.toList() ?: listOf())
        items = data
        DiffUtil.calculateDiff(
            DiffCallback(data, previous),
            false
        ).dispatchUpdatesTo(this)
    }
}
