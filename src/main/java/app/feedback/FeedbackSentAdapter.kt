/*
 * Claims list positions holding a RateAppModel in the FEEDBACK_SENT state. It shows them with a
 * SuccessViewHolder inflated from the feedback-sent layout and passes the close callback straight
 * to the holder. Binding reads nothing from the item.
 */
package app.feedback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rateapp.R
import app.rateapp.ui.SuccessViewHolder
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import rateapp.RateAppModel
import rateapp.RateAppState

class FeedbackSentAdapter(private val onCloseListener: () -> Unit) :
   AdapterDelegate<List<Any>>() {

   private fun isFeedbackSent(item: Any?): Boolean {
      // Non-RateAppModel items, including null, are rejected, so other delegates in the same list
      // keep their items.
      return item is RateAppModel && item.state.equals(RateAppState.FEEDBACK_SENT)
   }

   override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
      return SuccessViewHolder(
         parent.inflate(R.layout.item_rate_app_feedback_sent),
         onCloseListener,
      )
   }

   override fun isForViewType(items: List<Any>, position: Int): Boolean {
      return isFeedbackSent(items[position])
   }

   override fun onBindViewHolder(
      items: List<Any>,
      position: Int,
      viewHolder: RecyclerView.ViewHolder,
      payloads: List<Any>,
   ) {
      (viewHolder as SuccessViewHolder).bind()
   }
}
