/*
 * Adapter delegate that renders InstallationIdItem entries of a mixed list with
 * DeveloperIdViewHolder, and gives each holder the callback that copies the id.
 */
package app.developer

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import devmenu.R
import etalon.sports.ru.extension.inflate

class DeveloperAdapter(
    private val onCopyIdToClipboard: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DeveloperIdViewHolder(parent.inflate(R.layout.item_developer_firebase_id), onCopyIdToClipboard)
    }

    /**
     * The list holds any type, and only InstallationIdItem positions are claimed here, so the
     * casts in onBindViewHolder hold.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is InstallationIdItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DeveloperIdViewHolder).bind(items[position] as InstallationIdItem)
    }
}
