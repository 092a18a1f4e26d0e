package app.feedback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rateapp.R
import app.rateapp.ui.RateAppViewHolder
import etalon.sports.ru.extension.inflate
import o9.d_2
import rateapp.RateAppModel
import rateapp.RateAppState

class RateAppAdapter(
   private val onRateApp: () -> Unit,
   private val onFeedback: () -> Unit,
   private val onCloseListener: () -> Unit,
   private val onShowListener: () -> Unit,
) : d_2<List<Any>>() {

   /**
    * Limits onShowListener to one call until f clears this flag.
    */
   private var shownOnce = false

   private fun isPositiveRating(item: Any?): Boolean {
      return item is RateAppModel &&
         item.state.equals(RateAppState.POSITIVE)
   }

   override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
      return RateAppViewHolder(
         parent.inflate(R.layout.item_rate_app),
         onRateApp,
         onFeedback,
         onCloseListener,
      )
   }

   override fun e(holder: RecyclerView.ViewHolder) {
      super.e(holder)
      // Only the first RateAppViewHolder passed to e fires onShowListener; later ones are ignored
      // until f resets shownOnce.
      if (holder is RateAppViewHolder && !shownOnce) {
         shownOnce = true
         onShowListener()
      }
   }

   override fun f(holder: RecyclerView.ViewHolder) {
      shownOnce = false
      super.f(holder)
   }

   /**
    * Accepts only RateAppModel items in POSITIVE state; anything else at position returns false.
    */
   override fun a(items: List<Any>, position: Int): Boolean {
      return isPositiveRating(items[position])
   }

   /**
    * The unchecked casts throw ClassCastException for another holder or item type.
    */
   override fun b(
      items: List<Any>,
      position: Int,
      viewHolder: RecyclerView.ViewHolder,
      payloads: List<Any>,
   ) {
      (viewHolder as RateAppViewHolder).bind(items[position] as RateAppModel)
   }
}
