/*
 * RecyclerView adapter for developer settings that routes each item to a preference, settings-item
 * or fallback placeholder delegate, and updates its rows by diffing the previous list against each
 * new one.
 */
package devconfig

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import preferences.Preferences
import settings.PreferenceSettingsDelegate
import settings.SettingsItemDelegate

class DeveloperConfigList(
    mainPreferences: Preferences
) : ListDelegationAdapter<List<Any>>() {
    init {
        items = mutableListOf()
        delegatesManager
            .addDelegate(PreferenceSettingsDelegate(mainPreferences))
            .addDelegate(SettingsItemDelegate())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(items: List<Any>) {
        // The old list is kept for the diff, which compares it with the new one.
        val oldItems = this.items?.toList()
        // Copied into a new ArrayList so later changes to the caller's list do not alter the
        // adapter's items.
        this.items = ArrayList(items)

        val result = DiffUtil.calculateDiff(DiffCallback(this.items ?: emptyList(), oldItems ?: emptyList()), false)
        result.dispatchUpdatesTo(this)
    }

}
