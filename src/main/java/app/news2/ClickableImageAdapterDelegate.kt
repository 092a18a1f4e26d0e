/*
 * Shows CustomAdModel items of type CLICKABLE_IMAGE from a mixed list in a
 * ClickableImageViewHolder built from the news image layout. Clicks reach clickListener through
 * the holder. Each time a holder is attached to the window, viewListener is called and a VIEW
 * event goes to the ad's own listener.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads4.AdEventType
import app.nativead.AdType
import app.nativead.CustomAdModel
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ClickableImageAdapterDelegate(
    private val clickListener: (CustomAdModel) -> Unit,
    private val viewListener: (CustomAdModel) -> Unit,
) : AdapterDelegate<List<Any>>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ClickableImageViewHolder(parent.inflate(RLayout.item_news_image), clickListener)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The type check skips other holders. The model must already be bound, because reading a
        // lateinit model that was never set throws.
        if (holder is ClickableImageViewHolder) {
            viewListener(holder.model)
            holder.model.eventListener.invoke(AdEventType.VIEW)
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Both conditions are needed, so that other ad types fall to other delegates.
        return items[position] is CustomAdModel && (items[position] as CustomAdModel).adType == AdType.CLICKABLE_IMAGE
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ClickableImageViewHolder).bind(items[position] as CustomAdModel)
    }
}
