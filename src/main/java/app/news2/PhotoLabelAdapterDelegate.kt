/*
 * Maps every PhotoLabelModel in a mixed list to a PhotoNewsViewHolder built from the photo label
 * layout, and binds the model on each rebind. Image taps reach onClickImgListener through the
 * holder.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news3.RLayout
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class PhotoLabelAdapterDelegate(
    private val onClickImgListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The listener is handed over when the holder is created, so rebinding it to another model
        // does not replace the listener.
        return PhotoNewsViewHolder(parent.inflate(RLayout.item_photo_label), onClickImgListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return (items[position] is PhotoLabelModel)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as PhotoNewsViewHolder).bind(items[position] as PhotoLabelModel)
    }
}
