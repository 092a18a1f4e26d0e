/*
 * Claims every UnknownBodyModel in the feed list and shows it with the placeholder row, so items
 * of that type still get a view.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.UnknownBodyModel
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PlaceholderAdapterDelegate2: AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent.inflate(RLayout.item_news_placeholder))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is UnknownBodyModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as PlaceholderViewHolder).bind(items[position] as UnknownBodyModel)
    }
}
