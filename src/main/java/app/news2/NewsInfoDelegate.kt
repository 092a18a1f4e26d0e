package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * Renders NewsInfoModel items as a source line and needs no callbacks.
 */
class NewsInfoDelegate : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsInfoViewHolder(inflate(parent, RLayout.itemNewsInfo))

    override fun a(items: List<Any>, position: Int) = items[position] is NewsInfoModel

    /**
     * The cast relies on a having matched a NewsInfoModel.
     */
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsInfoViewHolder).bindText(items[position] as NewsInfoModel)
    }
}
