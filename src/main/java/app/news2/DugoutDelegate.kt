/*
 * Adapter delegate for DugoutModel items of a mixed list: it claims positions holding that type,
 * inflates item_news_dugout into a NewsDugoutHolder and binds the model.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.DugoutModel
import app.news3.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DugoutDelegate: AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = NewsDugoutHolder(parent.inflate(R.layout.item_news_dugout))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is DugoutModel


    /**
     * The casts are only valid because isForViewType accepted this position; payloads are not
     * used.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as NewsDugoutHolder).bind(items[position] as DugoutModel)
    }
}
