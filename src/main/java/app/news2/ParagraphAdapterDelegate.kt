package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.BulletItem
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * Passes linkClickListener to every ParagraphViewHolder it creates.
 */
class ParagraphAdapterDelegate(
    private val linkClickListener: (String) -> Unit,
) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return ParagraphViewHolder(parent.inflate(RLayout.item_news_paragraph), linkClickListener)
    }

    /**
     * BulletItem rows use the paragraph layout, not a layout of their own.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return (items[position] is BulletItem)
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ParagraphViewHolder).bind(items[position] as BulletItem)
    }
}
