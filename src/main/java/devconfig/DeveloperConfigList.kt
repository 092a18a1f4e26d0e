package devconfig

import androidx.recyclerview.widget.DiffUtil
import app.ui.DiffCallback
import o9.f_2
import placeholder.PlaceholderAdapter
import preferences.Preferences
import settings.PreferenceSettingsDelegate
import settings.SettingsItemDelegate

/**
 * The item list starts empty in init, and setItems later refills it in place.
 */
class DeveloperConfigList(
    mainPreferences: Preferences
) : f_2<MutableList<Any>>() {
    init {
        j = mutableListOf()
        i
            .b(PreferenceSettingsDelegate(mainPreferences))
            .b(SettingsItemDelegate())
            .k(PlaceholderAdapter())
    }

    fun setItems(items: List<Any>) {
        // toList copies the list first, so clearing the live list below does not empty the
        // snapshot the diff compares against.
        val oldItems = this.j?.toList()
        this.j?.clear()
        this.j?.addAll(items)

        // false turns off DiffUtil move detection.
        val result = DiffUtil.calculateDiff(DiffCallback(this.j ?: emptyList(), oldItems ?: emptyList()), false)
        result.dispatchUpdatesTo(this)
    }

}
