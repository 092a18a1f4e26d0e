/*
 * Supplies the list delegate for a system-notification item. It inflates a holder wired to the
 * open and close callbacks, and reports the item as shown through a flag held by the delegate. The
 * flag is set on attach and cleared on detach, so the show callback fires again only after a
 * holder has left the window.
 */
package notification.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.more.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class SystemNotificationAdapter(
    private val onOpenSystemNotificationListener: () -> Unit,
    private val onShowListener: () -> Unit,
    private val onCloseListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    // Keeps the show callback from firing again while the item stays attached
    private var shown: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflated = parent.inflate(R.layout.item_system_notification)
        return SystemNotificationViewHolder(
            view = inflated,
            onOpenSystemNotificationListener = onOpenSystemNotificationListener,
            onCloseListener = onCloseListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is SystemNotificationItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Nothing to bind: the item has no per-position data
    }

    /**
     * The flag is shared by every holder this delegate creates. While any one of them stays
     * attached, a second attach does not call onShowListener.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is SystemNotificationViewHolder && !shown) {
            shown = true
            onShowListener()
        }
    }

    /**
     * Clearing the flag here lets the next attach report the item as shown again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is SystemNotificationViewHolder && shown) shown = false
        super.onViewDetachedFromWindow(holder)
    }

}
