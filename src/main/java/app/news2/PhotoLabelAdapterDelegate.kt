package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news3.RLayout
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.extension.inflate
import o9.d_2

class PhotoLabelAdapterDelegate(
    private val onClickImgListener: (String) -> Unit,
) : d_2<List<Any>>() {

    /**
     * PhotoLabelModel rows get a PhotoNewsViewHolder with the photo label layout.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return PhotoNewsViewHolder(parent.inflate(RLayout.item_photo_label), onClickImgListener)
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        return (items[position] is PhotoLabelModel)
    }

    /**
     * Payloads are ignored. The casts throw for any holder other than PhotoNewsViewHolder or any
     * item other than PhotoLabelModel.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as PhotoNewsViewHolder).bind(items[position] as PhotoLabelModel)
    }
}
