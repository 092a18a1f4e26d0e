/*
 * Claims positions holding a RateAppModel in the NEGATIVE state and shows them in a
 * RateAppFeedbackViewHolder. The holder receives both the String-taking send callback and the
 * close callback, and each bind hands it the model at that position.
 */
package app.feedback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rateapp.R
import app.rateapp.ui.RateAppFeedbackViewHolder
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import rateapp.RateAppModel
import rateapp.RateAppState

class NegativeFeedbackAdapter(
   private val onSendFeedback: (String) -> Unit,
   private val onCloseListener: () -> Unit,
) :
   AdapterDelegate<List<Any>>() {

   private fun isNegativeRating(item: Any?): Boolean {
      return item is RateAppModel && item.state.equals(RateAppState.NEGATIVE)
   }

   override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      return RateAppFeedbackViewHolder(
         parent.inflate(R.layout.item_rate_app_feedback),
         onSendFeedback,
         onCloseListener,
      )
   }

   override fun isForViewType(items: List<Any>, position: Int): Boolean {
      return isNegativeRating(items[position])
   }

   override fun onBindViewHolder(
      items: List<Any>,
      position: Int,
      viewHolder: RecyclerView.ViewHolder,
      payloads: List<Any>,
   ) {
      (viewHolder as RateAppFeedbackViewHolder).bind(items[position] as RateAppModel)
   }
}
