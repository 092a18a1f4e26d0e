package devmode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import devmenu.R
import etalon.sports.ru.extension.inflate
import o9.d_2
import preferences.Preferences

class DevModeAdapter(
    private val onAppRestart: () -> Unit,
    private val mainPreferences: Preferences
) : d_2<List<Any>>() {
    override fun a(items: List<Any>, position: Int): Boolean =
        items[position] is DevEndpointModel

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        DevEndpointViewHolder(parent.inflate(R.layout.item_developer_endpoint), onAppRestart, mainPreferences)

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // nothing to do
    }
}
