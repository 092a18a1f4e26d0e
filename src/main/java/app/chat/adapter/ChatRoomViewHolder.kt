/*
 * Binds one chat room row and reports taps on it. The click listener is attached once in init and
 * reads the model field, which bind replaces each time the row is reused. A tap therefore reports
 * the id and title of the room bound last, and bind must run before any tap.
 */
package app.chat.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import databinding.ItemChatRoomBinding
import etalon.sports.ru.extension.formatTime
import resources.DrawableIds

class ChatRoomViewHolder(
    view: View,
    openChatListener: (chatId: String, title: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemChatRoomBinding by viewBinding(ItemChatRoomBinding::bind)

    private lateinit var model: ChatOpenChatItem

    init {
        viewBinding.root.setOnClickListener { onRoomClick(openChatListener) }
    }

    private fun onRoomClick(openChatListener: (chatId: String, title: String) -> Unit) {
        openChatListener.invoke(model.id, model.title)
    }

    fun bind(model: ChatOpenChatItem) {
        this.model = model
        viewBinding.apply {
            imgIcon.setImageResource(
                if (model.enabled) DrawableIds.ic_chat_room_online
                else DrawableIds.ic_chat_room_offline
            )
            txtTitle.text = model.title
            // A null lastMessage clears the nickname, preview text and time, since each of these
            // expressions then yields null.
            txtNickName.text = model.lastMessage?.user?.name
            txtMessage.text = model.lastMessage?.text
            txtTime.text = model.lastMessage?.let { it.time.formatTime() }
            // The badge is shown only while hasNewMessage is true.
            badgeNewMessage.isVisible = model.hasNewMessage
        }
    }

}
