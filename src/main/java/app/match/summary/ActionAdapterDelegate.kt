/*
 * Plugs match summary action buttons into a delegate-based RecyclerView adapter. isForViewType
 * claims positions holding a MatchSummaryActionModel, onCreateViewHolder inflates an
 * ActionViewHolder, and onBindViewHolder binds the model from the list. The listener given to the
 * constructor goes to every holder, so button taps reach it.
 */
package app.match.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ActionAdapterDelegate(
    private val actionListener: (MatchSummaryAction) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ActionViewHolder(parent.inflate(LayoutIds.ACTION_ITEM), actionListener)

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is MatchSummaryActionModel

    /**
     * Payloads are ignored, so every update rebinds the whole item. The casts hold because the
     * adapter calls this only after isForViewType matched the position.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ActionViewHolder).bind(items[position] as MatchSummaryActionModel)
    }
}
