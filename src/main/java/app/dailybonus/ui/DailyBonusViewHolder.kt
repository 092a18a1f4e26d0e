/*
 * Holds one daily bonus row with a nested list of prizes; DailyBonusAdapterDelegate creates it.
 * Scroll reporting follows the window lifecycle. attach subscribes to the debouncer's events and
 * calls prizesScrollListener for each one. detach completes the debouncer and clears the
 * subscriptions.
 */
package app.dailybonus.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bd.BonusItem
import bd.BonusPage
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.logError
import io.reactivex.disposables.CompositeDisposable
import ve.ItemBettingDailyBonusBinding
import app.comments2.Attachable
import app.comments2.ScrollDebouncer

class DailyBonusViewHolder(
    view: View,
    private val prizeClickListener: (BonusItem) -> Unit,
    private val prizesScrollListener: () -> Unit
) : RecyclerView.ViewHolder(view), Attachable {

    private val viewBinding by viewBinding(ItemBettingDailyBonusBinding::bind)

    private val compositeDisposable = CompositeDisposable()
    private val adapter by lazy {
        DailyBonusListAdapter(prizeClickListener, false)
    }
    private val scrollListener = ScrollDebouncer()

    init {
        viewBinding.rvDailyBonus.adapter = adapter
    }

    override fun detach() {
        scrollListener.complete()
        // clear, unlike dispose, leaves the composite usable, so a later attach can add a new
        // subscription.
        compositeDisposable.clear()
    }

    override fun attach() {
        compositeDisposable.add(
            scrollListener
                .debouncedEvents()
                .subscribe(
                    { prizesScrollListener.invoke() },
                    { error -> error.logError() }
                )
        )
    }

    fun bind(model: BonusPage) {
        val binding = viewBinding
        binding.rvDailyBonus.removeOnScrollListener(scrollListener)
        adapter.submitList(model.bonuses)
        // currentPosition is one-based. Values up to 5 keep the list at its start; e.g. 8 scrolls
        // to position 7.
        if (model.currentPosition > 5) binding.rvDailyBonus.scrollToPosition(model.currentPosition - 1)
        binding.rvDailyBonus.addOnScrollListener(scrollListener)

    }

    private companion object
}
