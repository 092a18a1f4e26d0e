/*
 * Adapter delegate for DebugConfigItemModel rows: it inflates item_config_settings into a
 * SettingsItemViewHolder and, on each bind, hands that holder the model at the bound position so
 * it shows the title and value and saves later edits.
 */
package settings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.debug.config.DebugConfigItemModel
import devmenu.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * Делегат, отвечающий за отображение элемента debug menu
 */
class SettingsItemDelegate : AdapterDelegate<List<Any>>() {
    /**
     * Always returns a SettingsItemViewHolder, which is what lets onBindViewHolder cast the holder
     * without a check.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SettingsItemViewHolder(
            parent.inflate(R.layout.item_config_settings)
        )
    }

    /**
     * Claims only DebugConfigItemModel rows; the casts below rely on this check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DebugConfigItemModel
    }

    /**
     * Payloads are ignored, so any rebind, partial or full, calls bind with the whole model and
     * resets the edit field's text.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as SettingsItemViewHolder).bind(items[position] as DebugConfigItemModel)
    }
}
