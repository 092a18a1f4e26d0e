package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageModel
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * Renders ImageModel items; image clicks pass the image url to onClickImgListener.
 */
class NewsImageDelegate(private val onClickImgListener: (String?) -> Unit) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsImageViewHolder(inflate(parent, RLayout.itemNewsImage), onClickImgListener)

    override fun a(items: List<Any>, position: Int) = items[position] is ImageModel

    /**
     * The cast holds only for positions where a matched an ImageModel.
     */
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsImageViewHolder).bindImage(items[position] as ImageModel)
    }
}
