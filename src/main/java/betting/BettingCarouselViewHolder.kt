/*
 * Holds a horizontal carousel row. The nested BettingCarouselAdapter and a horizontal
 * LinearLayoutManager are wired once in init, and bind only passes the new item list to that
 * adapter. A scroll listener reports at most one "switch" analytics event per holder instance.
 */
package betting

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvent
import betting.widget.BettingCarouselAdapter
import betting2.BettingCarouselItem
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.databinding.ItemBettingCarouselBinding

class BettingCarouselViewHolder(
    view: View,
    onClickBettingListener: (String) -> Unit,
    analyticsEvent: (Map<String, Any>) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemBettingCarouselBinding::bind)
    private var model: BettingCarouselItem? = null
    /**
     * bind never resets this flag. After the holder is recycled for another carousel item, a
     * scroll does not report "switch" again.
     */
    private var switchTracked = false

    private var adapter = BettingCarouselAdapter(
        onClickBettingListener,
        analyticsEvent,
    )

    init {
        binding.rvCarousel.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvCarousel.adapter = adapter
        binding.rvCarousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Only a positive dx counts, meaning a scroll toward later items. Scrolling back
                // gives a negative dx, and the onScrolled call RecyclerView makes after layout
                // gives dx 0.
                super.onScrolled(recyclerView, dx, dy)
                // Событие прокрутки карусели отправляется только один раз
                if (!switchTracked && dx > 0) {
                    analyticsEvent(
                        AnalyticsEvent.BETTING_CAROUSEL
                            .buildSingle("switch")
                    )
                    switchTracked = true
                }
            }
        })
    }

    fun bind(model: BettingCarouselItem) {
        this.model = model
        adapter.setItems(model.items)
    }
}
