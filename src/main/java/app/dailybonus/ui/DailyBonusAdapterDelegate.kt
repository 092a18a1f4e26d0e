package app.dailybonus.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bd.BonusItem
import bd.BonusPage
import etalon.sports.ru.extension.inflate
import o9.d_2
import betting.LayoutIds
import app.comments2.Attachable

class DailyBonusAdapterDelegate(
    private val prizeClickListener: (BonusItem) -> Unit,
    private val prizesScrollListener: () -> Unit,
    private val prizesShownListener: () -> Unit
) : d_2<MutableList<Any>>() {
    /**
     * This flag belongs to the delegate, not to a holder, so the shown callback fires once for the
     * delegate's lifetime, even across rebinds.
     */
    private var shownOnce = false
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return DailyBonusViewHolder(
            parent.inflate(LayoutIds.item_betting_daily_bonus),
            prizeClickListener,
            prizesScrollListener
        )
    }

    /**
     * Attach subscribes the holder's scroll events, and f detaches them before calling super.
     */
    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        if (!shownOnce) {
            prizesShownListener.invoke()
            shownOnce = true
        }
        (holder as? Attachable)?.attach()
    }

    override fun f(holder: RecyclerView.ViewHolder) {
        (holder as? Attachable)?.detach()
        super.f(holder)
    }

    /**
     * Claims only positions that hold a BonusPage; the cast in b relies on this.
     */
    override fun a(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is BonusPage
    }

    override fun b(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DailyBonusViewHolder).bind(items[position] as BonusPage)
    }
}
