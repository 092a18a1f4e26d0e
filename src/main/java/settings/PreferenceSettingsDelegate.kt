/*
 * Adapter delegate that gives the rows it claims a switch row holding the shared Preferences, so
 * each holder reads and writes the debug_remote_config flag itself rather than taking data from
 * the list item.
 */
package settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.debug.config.DebugDividerItem
import devmenu.R
import etalon.sports.ru.extension.inflate
import preferences.Preferences
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Делегат, отвечающий за отображение обычного бинарного переключателя (свитча) для фич и переключателей (напр. debug_remote_config)
 */

class PreferenceSettingsDelegate(private val mainPreferences: Preferences) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SwitchItemViewHolder(
            mainPreferences,
            parent.inflate(R.layout.item_config_switch)
        )
    }

    /**
     * Claims positions holding a DebugDividerItem; the item is only a marker, since the holder
     * shows the same preference switch whatever it contains.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DebugDividerItem
    }

    /**
     * Left empty because SwitchItemViewHolder sets its switch state in its own init, so rebinding
     * a recycled holder does not refresh it from the item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
