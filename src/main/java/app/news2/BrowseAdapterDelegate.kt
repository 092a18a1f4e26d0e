/*
 * Shows a RelatedLinksModel item as a block of tappable text rows. The delegate claims items of
 * that type and creates one LinksViewHolder per inflated item_related_links view. Each bind
 * rebuilds the rows from the model's links, and tapping a row hands its href to the listener given
 * at construction.
 */
package app.news2

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.LinkModel
import app.news3.R
import app.news3.RLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import newsitems.RelatedLinksModel

/** Lists the related articles under an article's body; a click opens the link. */
class BrowseAdapterDelegate(private val listener: (String) -> Unit) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LinksViewHolder(parent.inflate(RLayout.item_related_links))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is RelatedLinksModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as LinksViewHolder).bind(items[position] as RelatedLinksModel)
    }

    private inner class LinksViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val container: LinearLayout = view.findViewById<LinearLayout>(R.id.linksContainer)!!

        fun bind(model: RelatedLinksModel) {
            // The title stays; the link rows are rebuilt on every bind.
            container.removeViews(1, container.childCount - 1)
            // Entries that are not LinkModel are dropped, so a list of three with one entry of
            // another type gives two rows.
            model.links.filterIsInstance<LinkModel>().forEach { link ->
                container.addView(TextView(container.context).apply {
                    // A link without text shows its href; a link with neither shows a blank row.
                    text = link.text ?: link.href
                    // setPadding takes raw pixels, so the 12 above and below does not scale with
                    // screen density.
                    setPadding(0, 12, 0, 12)
                    // Only links with an href get a click listener; the others show but do nothing
                    // when tapped.
                    link.href?.let { href -> setOnClickListener { listener(href) } }
                })
            }
        }
    }
}
