/*
 * Picks PollDescription items out of an article body's mixed list and shows each in a
 * NewsPollHolder made from item_news_poll. The holder receives onPollListener when it is created.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.PollDescription
import app.news3.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

/** Poll blocks of an article body; onPollListener gets the poll id, option id and option title. */
class PollAdapterDelegate(
    private val onPollListener: (String, String, String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsPollHolder(parent.inflate(R.layout.item_news_poll), onPollListener)

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is PollDescription

    /**
     * Called only for positions this delegate claimed, so the item is a PollDescription and the
     * holder is one this delegate created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as NewsPollHolder).bind(items[position] as PollDescription)
    }
}
