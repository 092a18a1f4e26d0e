/*
 * Binds one section label row in the chat room list. The text comes from the item's title, and the
 * top divider appears only for items flagged with a separator.
 */
package app.chat.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatSystemItem
import databinding.ItemChatRoomLabelBinding
import etalon.sports.ru.extension.getString

class ChatRoomLabelViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemChatRoomLabelBinding by viewBinding(ItemChatRoomLabelBinding::bind)

    fun bind(model: ChatSystemItem) {
        viewBinding.apply {
            txtLabel.text = root.getString(model.title)
            topDivider.isVisible = model.hasSeparator
        }
    }

}
