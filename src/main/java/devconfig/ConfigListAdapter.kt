/*
 * Adapter delegate that claims each DebugSpacerItem position and builds a ConfigItemViewHolder
 * whose button invokes onOpenSettings; the row carries no per-item data, so binding does nothing.
 */
package devconfig

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.debug.config.DebugSpacerItem
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ConfigListAdapter(
    private val onOpenSettings: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ConfigItemViewHolder(
            parent.inflate(R.layout.item_developer_config),
            onOpenSettings
        )
    /**
     * Only the item's type decides the claim; none of its fields are read.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DebugSpacerItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Nothing to bind.
    }
}
