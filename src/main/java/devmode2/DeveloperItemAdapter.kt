/*
 * Adapter delegate that takes every list position holding a DeveloperItem and gives it a
 * ChatRoomViewHolder inflated from item_developer_chat_room, passing on the Preferences it was
 * built with.
 */
package devmode2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import preferences.Preferences
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DeveloperItemAdapter(mainPreferences: Preferences) : AdapterDelegate<List<Any>>() {

    private val preferences = mainPreferences

    /**
     * Only the runtime type of the entry decides; any other entry at that position is left to
     * other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is DeveloperItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ChatRoomViewHolder(mainPreferences = preferences, view = parent.inflate(R.layout.item_developer_chat_room))
    }

    // The switch state is bound once in the view holder's init block.
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {}
}
