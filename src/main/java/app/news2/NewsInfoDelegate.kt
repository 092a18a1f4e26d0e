/*
 * Sends NewsInfoModel items to info rows, inflating the info layout for each new holder and
 * binding the item's source into it; matching by type alone keeps the cast in onBindViewHolder
 * valid.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsInfoDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsInfoViewHolder(parent.inflate(RLayout.itemNewsInfo))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is NewsInfoModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsInfoViewHolder).bindText(items[position] as NewsInfoModel)
    }
}
