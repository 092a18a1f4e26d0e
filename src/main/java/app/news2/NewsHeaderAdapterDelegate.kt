/*
 * Lets an adapter-delegates list adapter show any item that is an IframeNode by inflating
 * item_iframe_news into an IframeNewsViewHolder and passing the item to bindModel. The casts in
 * onBindViewHolder rely on isForViewType having already matched that position. Payloads are
 * ignored, so every rebind is a full bind.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.InfoModel as IframeNode
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsHeaderAdapterDelegate : AdapterDelegate<List<Any>>()
{
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return IframeNewsViewHolder(parent.inflate(RLayout.item_iframe_news))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is IframeNode
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        with(holder as IframeNewsViewHolder) {
            bindModel(items[position] as IframeNode)
        }
    }
}
