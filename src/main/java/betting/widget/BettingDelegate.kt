/*
 * Claims list positions holding a BettingBookmakerModel, inflates LayoutIds.f into a
 * BettingViewHolder that carries both callbacks, and binds the model at that position. Other
 * positions go to the adapter's fallback delegate.
 */
package betting.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import betting.LayoutIds
import betting2.BettingBookmakerModel as BookmakerModel
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BettingDelegate(
    private val onClickBettingListener: (String) -> Unit,
    private val analyticsEvent: (Map<String, Any>) -> Unit
) :
    AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingViewHolder(
            parent.inflate(LayoutIds.f),
            onClickBettingListener,
            analyticsEvent
        )
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        // The adapter uses this check to pick a delegate, and the casts in onBindViewHolder rely
        // on it having returned true.
        return items[position] is BookmakerModel
    }

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BettingViewHolder).bind(items[position] as BookmakerModel)
    }
}
