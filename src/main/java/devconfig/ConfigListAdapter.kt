package devconfig

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.debug.config.DebugSpacerItem
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import o9.d_2

class ConfigListAdapter(
    private val onOpenSettings: () -> Unit
) : d_2<List<Any>>() {

    /**
     * Each holder receives the same open-settings callback.
     */
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        ConfigItemViewHolder(
            parent.inflate(R.layout.item_developer_config),
            onOpenSettings
        )
    /**
     * Only DebugSpacerItem entries match.
     */
    override fun a(items: List<Any>, position: Int): Boolean {
        return items[position] is DebugSpacerItem
    }

    /**
     * Nothing depends on position: the holder sets its click listener once, when it is created.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Nothing to bind.
    }
}
