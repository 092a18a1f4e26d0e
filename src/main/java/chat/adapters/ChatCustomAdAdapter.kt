/*
 * Recycler delegate that renders CustomAdModel rows in the chat list, passes the click callback
 * into each holder and reports impressions when a row is attached.
 */
package chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.CustomAdViewHolder
import app.nativead.CustomAdModel
import ads4.AdEventType
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import res.LayoutRes

class ChatCustomAdAdapter(
    private val chatCustomAdClick: (String) -> Unit,
    private val chatCustomAdShow: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CustomAdViewHolder(
            parent.inflate(LayoutRes.item_chat_custom_ad),
            chatCustomAdClick
        )

    /**
     * Runs on every attach, not once per item, so a row scrolled off and back fires
     * chatCustomAdShow and a VIEW event again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CustomAdViewHolder) {
            chatCustomAdShow()
            holder.model.eventListener(AdEventType.VIEW)
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CustomAdModel

    /**
     * The casts hold because this delegate only binds holders it created for CustomAdModel items.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CustomAdViewHolder).bind(items[position] as CustomAdModel)
    }
}
