package placeholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.Layouts
import etalon.sports.ru.extension.inflate
import o9.b_2

class PlaceholderAdapter() : b_2<MutableList<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent.inflate(Layouts.placeholder))
    }

    /**
     * No-op bind: the inflated layout stays unchanged whatever the item or payloads.
     */
    override fun b(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
}
