/*
 * Claims POSITIVE RateAppModel items and renders them in a RateAppViewHolder wired to the rate,
 * feedback and close callbacks. It also reports display through onShowListener. The shownOnce
 * flag, set on attach and cleared on detach, limits that report to once per time the card stays on
 * screen.
 */
package app.feedback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rateapp.R
import app.rateapp.ui.RateAppViewHolder
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import rateapp.RateAppModel
import rateapp.RateAppState

class RateAppAdapter(
   private val onRateApp: () -> Unit,
   private val onFeedback: () -> Unit,
   private val onCloseListener: () -> Unit,
   private val onShowListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

   private var shownOnce = false

   private fun isPositiveRating(item: Any?): Boolean {
      return item is RateAppModel &&
         item.state.equals(RateAppState.POSITIVE)
   }

   override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      return RateAppViewHolder(
         parent.inflate(R.layout.item_rate_app),
         onRateApp,
         onFeedback,
         onCloseListener,
      )
   }

   override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
      super.onViewAttachedToWindow(holder)
      // A second attach while the flag is still set fires nothing.
      if (holder is RateAppViewHolder && !shownOnce) {
         shownOnce = true
         onShowListener()
      }
   }

   override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
      // Clearing on every detach means scrolling the card away and back fires onShowListener
      // again.
      shownOnce = false
      super.onViewDetachedFromWindow(holder)
   }

   override fun isForViewType(items: List<Any>, position: Int): Boolean {
      return isPositiveRating(items[position])
   }

   override fun onBindViewHolder(
      items: List<Any>,
      position: Int,
      viewHolder: RecyclerView.ViewHolder,
      payloads: List<Any>,
   ) {
      (viewHolder as RateAppViewHolder).bind(items[position] as RateAppModel)
   }
}
