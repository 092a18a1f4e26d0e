/*
 * Lets an adapter-delegates list adapter show any SubtitleNode item by inflating
 * item_subtitle_news into a SubtitleNewsViewHolder and handing the node to bindSubtitle. The casts
 * are sound only because this delegate's isForViewType matched the position first. Payloads are
 * ignored, so each bind is complete.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.SubtitleNode
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsStatusAdapterDelegate : AdapterDelegate<List<Any>>()
{
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubtitleNewsViewHolder(parent.inflate(RLayout.item_subtitle_news))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SubtitleNode
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(holder as SubtitleNewsViewHolder) {
            bindSubtitle(items[position] as SubtitleNode)
        }
    }

}
