package notification.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.more.R
import o9.AdapterDelegate

internal class SystemNotificationAdapter(
    private val onOpenSystemNotificationListener: () -> Unit,
    private val onShowListener: () -> Unit,
    private val onCloseListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    // Keeps the show callback from firing again while the item stays attached
    private var shown: Boolean = false

    /**
     * onShowListener is not passed on, because this delegate fires it itself in e.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflated = parent.inflate(R.layout.item_system_notification)
        return SystemNotificationViewHolder(
            view = inflated,
            onOpenSystemNotificationListener = onOpenSystemNotificationListener,
            onCloseListener = onCloseListener
        )
    }

    /**
     * Claims only positions holding a SystemNotificationItem.
     */
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is SystemNotificationItem

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Nothing to bind: the item has no per-position data
    }

    /**
     * Fires onShowListener once, then skips it until f clears the flag.
     */
    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        if (holder is SystemNotificationViewHolder && !shown) {
            shown = true
            onShowListener()
        }
    }

    override fun f(holder: RecyclerView.ViewHolder) {
        // Clearing here lets the next e call report the notification as shown again.
        if (holder is SystemNotificationViewHolder && shown) shown = false
        super.f(holder)
    }

}
