/*
 * Takes every BulletItem in a mixed item list and shows it in a ParagraphViewHolder built from the
 * paragraph layout. Link taps go to linkClickListener.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.BulletItem
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ParagraphAdapterDelegate(
    private val linkClickListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {
    /**
     * The listener is given once, when the holder is created, and is kept across every later
     * rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ParagraphViewHolder(parent.inflate(RLayout.item_news_paragraph), linkClickListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is BulletItem)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ParagraphViewHolder).bind(items[position] as BulletItem)
    }
}
