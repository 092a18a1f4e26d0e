package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.DugoutModel
import app.news3.R
import etalon.sports.ru.extension.inflate
import o9.d_2

class DugoutDelegate: d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = NewsDugoutHolder(parent.inflate(R.layout.item_news_dugout))

    /**
     * Matches only DugoutModel items.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items[position] is DugoutModel


    /**
     * Payloads are ignored. The casts throw ClassCastException if the holder or item is of another
     * type.
     */
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as NewsDugoutHolder).bind(items[position] as DugoutModel)
    }
}
