package devconfig

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import preferences.Preferences
import settings.PreferenceSettingsDelegate
import settings.SettingsItemDelegate

/**
 * The item list starts empty in init, and setItems later refills it in place.
 */
class DeveloperConfigList(
    mainPreferences: Preferences
) : ListDelegationAdapter<MutableList<Any>>() {
    init {
        items = mutableListOf()
        delegatesManager
            .addDelegate(PreferenceSettingsDelegate(mainPreferences))
            .addDelegate(SettingsItemDelegate())
            .setFallbackDelegate(PlaceholderAdapter())
    }

    fun setItems(items: List<Any>) {
        // toList copies the list first, so clearing the live list below does not empty the
        // snapshot the diff compares against.
        val oldItems = this.items?.toList()
        this.items?.clear()
        this.items?.addAll(items)

        // false turns off DiffUtil move detection.
        val result = DiffUtil.calculateDiff(DiffCallback(this.items ?: emptyList(), oldItems ?: emptyList()), false)
        result.dispatchUpdatesTo(this)
    }

}
