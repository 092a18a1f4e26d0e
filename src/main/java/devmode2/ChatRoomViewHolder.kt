/*
 * Shows a developer-menu row whose switch mirrors a boolean stored in the given Preferences under
 * "test_chatroom_is_enable", defaulting to false. The switch reads the stored value once when the
 * holder is created, and each toggle after that writes the new value back through the delegated
 * property.
 */
package devmode2

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperChatRoomBinding
import preferences.Preferences

class ChatRoomViewHolder(mainPreferences: Preferences, view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemDeveloperChatRoomBinding by viewBinding { viewHolder ->
        ItemDeveloperChatRoomBinding.bind(viewHolder.itemView)
    }

    private var testChatRoomIsEnabled: Boolean by mainPreferences.preference("test_chatroom_is_enable", false)

    init {
        viewBinding.apply {
            // The checked state is set before the listener is attached, so this initial sync does
            // not write the same value straight back.
            chatRoomSwitch.isChecked = testChatRoomIsEnabled
            chatRoomSwitch.setOnCheckedChangeListener(::onChatRoomToggled)
        }
    }

    private fun onChatRoomToggled(button: CompoundButton, isChecked: Boolean) {
        testChatRoomIsEnabled = isChecked
    }
}
