/*
 * Claims each list position that holds a DevModeItem and builds a DevEndpointViewHolder for it,
 * passing on the restart callback and the preferences.
 */
package devmode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import devmenu.R
import etalon.sports.ru.extension.inflate
import preferences.Preferences
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DevModeAdapter(
    private val onAppRestart: () -> Unit,
    private val mainPreferences: Preferences
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is DevModeItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DevEndpointViewHolder(parent.inflate(R.layout.item_developer_endpoint), onAppRestart, mainPreferences)

    /**
     * Nothing is bound here because the holder fills its fields in its constructor, so a reused
     * holder keeps whatever its fields already show.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // nothing to do
    }
}
