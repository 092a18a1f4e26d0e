package betting.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import betting.LayoutIds
import betting2.BookmakerModel
import etalon.sports.ru.extension.inflate
import o9.d_2

class BettingDelegate(
    private val onClickBettingListener: (String) -> Unit,
    private val analyticsEvent: (Map<String, Any>) -> Unit
) :
    d_2<MutableList<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return BettingViewHolder(
            parent.inflate(LayoutIds.f),
            onClickBettingListener,
            analyticsEvent
        )
    }

    /**
     * True only for BookmakerModel entries. The unchecked cast in b below relies on that type and
     * would throw ClassCastException otherwise.
     */
    override fun a(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is BookmakerModel
    }

    /**
     * Payloads are ignored, so every update rebinds the whole item.
     */
    override fun b(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BettingViewHolder).bind(items[position] as BookmakerModel)
    }
}
