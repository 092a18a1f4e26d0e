/*
 * Renders the BulletListModel items of an article body. The delegate picks them out of the mixed
 * item list and wraps the inflated item_news_bullet_list layout in a BulletListViewHolder. On each
 * bind, that holder fills its container with one paragraph row per list item, and link taps in
 * those rows reach linkClickListener.
 */
package app.news2

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.model2.BulletListModel
import app.news3.RLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate

/** Bullet list blocks of an article body: one paragraph row per item, links go to linkClickListener. */
class BulletListAdapterDelegate(
    private val linkClickListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BulletListViewHolder(parent.inflate(RLayout.item_news_bullet_list) as LinearLayout, linkClickListener)

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is BulletListModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as BulletListViewHolder).bind(items[position] as BulletListModel)
    }
}

/** Lays the list's items out as paragraphs, each bound as ParagraphViewHolder binds one. */
class BulletListViewHolder(
    private val container: LinearLayout,
    private val linkClickListener: (String) -> Unit,
) : RecyclerView.ViewHolder(container) {

    fun bind(model: BulletListModel) {
        // The holder is reused across lists, so the old rows go before the new ones are added: a
        // two-item list bound after a five-item one leaves two rows.
        container.removeAllViews()
        model.itemList.forEach { item ->
            val row = container.inflate(RLayout.item_news_paragraph)
            // The ParagraphViewHolder is thrown away after binding; only the row view stays in the
            // container, so nothing keeps a reference to it.
            ParagraphViewHolder(row, linkClickListener).bind(item)
            container.addView(row)
        }
    }
}
