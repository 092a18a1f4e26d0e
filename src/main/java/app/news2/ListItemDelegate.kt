/*
 * Despite its name, this delegate handles NewsHeaderModel entries: it claims positions of that
 * type, inflates item_news_header into a NewsHeaderHolder and binds the header model there.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news3.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ListItemDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder = NewsHeaderHolder(parent.inflate(R.layout.item_news_header))

    override fun isForViewType(
        items: List<Any>, position: Int
    ): Boolean = items[position] is NewsHeaderModel

    /**
     * Casts depend on the isForViewType match for this position; any payloads are ignored and the
     * full model is rebound.
     */
    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        (holder as NewsHeaderHolder).bind(
            items[position] as NewsHeaderModel
        )
    }

}
