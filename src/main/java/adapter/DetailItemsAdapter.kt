package adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapters.CommentAdapter
import app.adapters.HeaderAdapter
import app.adapters.MediaAdapter
import app.adapters.QuoteAdapter
import app.adapters.ScoreAdapter
import app.adapters.TeamHeaderDelegate
import app.adapters.VideoAdapter
import o9.f_2
import placeholder.PlaceholderAdapter
import app.ui.DiffCallback

class DetailItemsAdapter : f_2<MutableList<Any>>() {

    init {
        j = ArrayList()

        i.b(ScoreAdapter())
            .b(HeaderAdapter())
            .b(CommentAdapter())
            .b(QuoteAdapter())
            .b(TeamHeaderDelegate())
            .b(VideoAdapter())
            .b(MediaAdapter())
            .k(PlaceholderAdapter())
    }

    fun setItems(list: List<Any>) {
        // The copy keeps the old items after j is cleared; a null j gives an empty old list.
        val oldList = (j ?: emptyList()).toMutableList()
        j?.clear()
        j?.addAll(list)
        val diffCallbackMain = DiffCallback(j ?: emptyList(), oldList)
        // Move detection is off: a reordered row is reported as one removal and one insertion.
        val diffResult = DiffUtil.calculateDiff(diffCallbackMain, false)
        diffResult.dispatchUpdatesTo(this)
    }
}
