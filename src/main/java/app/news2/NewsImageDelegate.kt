/*
 * Sends ImageModel list items to image rows, inflating the image layout and giving the click
 * listener to each new holder.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageModel
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsImageDelegate(private val onClickImgListener: (String?) -> Unit) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsImageViewHolder(parent.inflate(RLayout.itemNewsImage), onClickImgListener)

    /**
     * Items are matched by type alone, which is what keeps the casts in onBindViewHolder valid;
     * payloads are ignored, so any update rebinds the whole row.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ImageModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsImageViewHolder).bindImage(items[position] as ImageModel)
    }
}
