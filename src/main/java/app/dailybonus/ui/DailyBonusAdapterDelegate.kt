/*
 * Supplies two AdapterDelegate types for the daily bonus screen. The first draws a whole BonusPage
 * as one row holding its own nested prize list. The second draws each BonusItem inside such a
 * nested list. The outer delegate builds DailyBonusViewHolder and passes it the prize-click and
 * scroll callbacks. It relays window attach and detach to holders that implement Attachable, so
 * their scroll subscriptions last only while the row is on screen.
 */
package app.dailybonus.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bd.BonusItem
import bd.BonusPage
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import betting.LayoutIds
import app.comments2.Attachable

class DailyBonusAdapterDelegate(
    private val prizeClickListener: (BonusItem) -> Unit,
    private val prizesScrollListener: () -> Unit,
    private val prizesShownListener: () -> Unit
) : AdapterDelegate<MutableList<Any>>() {
    /**
     * The flag belongs to the delegate, not to an item: after the first attach of any holder,
     * prizesShownListener is not called again, even when a row is recycled and reattached.
     */
    private var shownOnce = false
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DailyBonusViewHolder(
            parent.inflate(LayoutIds.item_betting_daily_bonus),
            prizeClickListener,
            prizesScrollListener
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (!shownOnce) {
            prizesShownListener.invoke()
            shownOnce = true
        }
        (holder as? Attachable)?.attach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? Attachable)?.detach()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Claims only positions holding a BonusPage, so other row types in the same list fall to other
     * delegates.
     */
    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is BonusPage
    }

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DailyBonusViewHolder).bind(items[position] as BonusPage)
    }
}

/** One prize day of the daily bonus list. */
class DailyBonusPrizeAdapterDelegate(
    private val prizeClickListener: (BonusItem) -> Unit,
    private val showDividers: Boolean,
) : AdapterDelegate<MutableList<BonusItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        parent.inflate(LayoutIds.dailyBonusPrize).let {
            DailyBonusPrizeViewHolder(
                it, showDividers, prizeClickListener
            )
        }

    /**
     * The list is typed to BonusItem, so this check holds for every position and the delegate
     * takes all rows of the nested list.
     */
    override fun isForViewType(items: MutableList<BonusItem>, position: Int): Boolean =
        items[position] is BonusItem

    override fun onBindViewHolder(
        items: MutableList<BonusItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DailyBonusPrizeViewHolder).bind(items[position])
    }
}
