package app.dailybonus.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bd.BonusItem
import bd.BonusPage
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.logError
import ve.ItemBettingDailyBonusBinding
import app.comments2.Attachable
import app.comments2.ScrollDebouncer

class DailyBonusViewHolder(
    view: View,
    private val prizeClickListener: (BonusItem) -> Unit,
    private val prizesScrollListener: () -> Unit
) : RecyclerView.ViewHolder(view), Attachable {

    private val viewBinding by viewBinding(ItemBettingDailyBonusBinding::bind)

    private val compositeDisposable = iq.a_2()
    private val adapter by lazy {
        DailyPrizeAdapter(prizeClickListener, false)
    }
    private val scrollListener = ScrollDebouncer()

    init {
        viewBinding.rvDailyBonus.adapter = adapter
    }

    /**
     * Undoes attach, so scroll events are reported only while the holder is attached.
     */
    override fun detach() {
        scrollListener.reset()
        compositeDisposable.f()
    }

    override fun attach() {
        compositeDisposable.c(
            scrollListener
                .scrollEvents()
                .k(
                    { prizesScrollListener.invoke() },
                    { error -> logError(error) }
                )
        )
    }

    fun bind(model: BonusPage) {
        val binding = viewBinding
        // Detached while the list is replaced and repositioned, then re-added once the rebind is
        // done.
        binding.rvDailyBonus.removeOnScrollListener(scrollListener)
        adapter.submitList(model.prizes)
        // currentPosition is 1-based, and past 5 the list opens at index currentPosition - 1, so 7
        // opens at 6.
        if (model.currentPosition > 5) binding.rvDailyBonus.j1(model.currentPosition - 1)
        binding.rvDailyBonus.addOnScrollListener(scrollListener)

    }

    private companion object
}
