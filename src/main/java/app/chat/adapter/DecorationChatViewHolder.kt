/*
 * Binds a date divider row whose text is the day label that ChatDateFormatter builds from the
 * notice item's date and the view's context.
 */
package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.chat.domain.model.ChatNoticeItem
import databinding.ItemDecorationChatBinding
import app.chat4.ChatDateFormatter

class DecorationChatViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemDecorationChatBinding by viewBinding(ItemDecorationChatBinding::bind)

    fun bind(item: ChatNoticeItem) {
        with(viewBinding) {
            txtDate.text = ChatDateFormatter.getDayLabel(
                root.context,
                item.date
            )
        }
    }
}
