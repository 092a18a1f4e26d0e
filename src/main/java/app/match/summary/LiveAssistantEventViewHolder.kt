/*
 * Shows a live assistant event by inserting the entity's text into a format string resource and
 * setting the result on the detail text view.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryLiveAssistantEventBinding
import match.event.BasicEventEntity

class LiveAssistantEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding by viewBinding(ItemMatchSummaryLiveAssistantEventBinding::bind)

    fun bind(item: BasicEventEntity) {
        viewBinding.detailText.text = viewBinding.root.context.getString(StringIds.live_assistant_event_format, item.text)
    }
}
