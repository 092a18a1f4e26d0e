/*
 * Adapter delegate that renders CustomAdModel entries of the comment list as AdViewHolder rows.
 * Clicks are wired into the holder when it is created, while impressions are reported here: each
 * time an ad row attaches to the window, both the view listener and the model's VIEW event fire.
 */
package app.comment

import ads4.AdEventType
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentLayoutIds
import app.nativead.CustomAdModel
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ParentCommentAdapterDelegate(
    private val clickListener: (CustomAdModel) -> Unit,
    private val viewListener: (CustomAdModel) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AdViewHolder(parent.inflate(CommentLayoutIds.itemCommentAd), clickListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CustomAdModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as AdViewHolder).bind(items[position] as CustomAdModel)
    }

    /**
     * Rows reattach whenever they scroll back on screen, so one ad can report several views.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AdViewHolder) {
            viewListener(holder.model)
            holder.model.eventListener(AdEventType.VIEW)
        }
    }
}
