package app.dailybonus.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bd.BonusItem
import betting.LayoutIds
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DailyBonusAdapterDelegate(
    private val prizeClickListener: (BonusItem) -> Unit,
    private val showDividers: Boolean,
) : AdapterDelegate<List<BonusItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        parent.inflate(LayoutIds.dailyBonusPrize).let {
            DailyBonusPrizeViewHolder(
                it, showDividers, prizeClickListener
            )
        }

    /**
     * The list is typed as non-null BonusItem, so this is always true and this delegate handles
     * every position.
     */
    override fun isForViewType(items: List<BonusItem>, position: Int): Boolean =
        items[position] is BonusItem

    /**
     * Payloads are ignored and every bind redraws the whole row. The cast relies on this delegate
     * having created the holder.
     */
    override fun onBindViewHolder(
        items: List<BonusItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DailyBonusPrizeViewHolder).bind(items[position])
    }
}
