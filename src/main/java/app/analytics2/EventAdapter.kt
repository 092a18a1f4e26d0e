package app.analytics2

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import o9.e_2
import o9.f_2

internal class EventAdapter : f_2<List<Any>>(
    e_2(EventDelegates.createDelegate())
) {
    fun submitList(data: List<Any>) {
        // The old items are copied before j is replaced, so the diff sees the previous contents. A
        // null j is diffed as an empty list.
        val previous = (j?.toList() ?: listOf())
        j = data
        DiffUtil.calculateDiff(
            DiffCallback(data, previous),
            false
        ).dispatchUpdatesTo(this)
    }
}
