/*
 * Holds the system-notification row. Tapping the title opens the notification, and tapping the
 * icon shows a popup menu whose item click closes it.
 */
package notification.adapter

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.more.R
import etalon.sports.ru.more.databinding.ItemSystemNotificationBinding

internal class SystemNotificationViewHolder(
    view: View,
    onOpenSystemNotificationListener: () -> Unit,
    onCloseListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemSystemNotificationBinding by viewBinding(ItemSystemNotificationBinding::bind)

    /**
     * Built on the first icon tap and anchored to the icon. Any menu item triggers close, and the
     * click is reported as handled.
     */
    private val menu: PopupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.iconView).apply {
            inflate(R.menu.menu_system_notification)
            setOnMenuItemClickListener {
                onCloseListener()
                true
            }
        }
    }

    init {
        viewBinding.run {
            iconView.setOnClickListener { menu.show() }
            titleView.setOnClickListener { onOpenSystemNotificationListener() }
        }
    }

}
