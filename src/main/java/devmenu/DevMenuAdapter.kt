package devmenu

import androidx.recyclerview.widget.DiffUtil
import app.analytics2.AnalyticsAdapter
import app.developer.DeveloperAdapter
import app.developer.ui.DeveloperItemAdapter
import app.devmode.DeveloperGatewayAdapter
import app.ui.DiffCallback
import devconfig.ConfigListAdapter
import devmode.DevModeAdapter
import devmode2.DeveloperItemAdapter2
import o9.f_2
import placeholder.PlaceholderAdapter
import preferences.Preferences

/**
 * Holds a mixed list of item types; the callbacks are handed to the per-item adapters registered
 * below.
 */
internal class DevMenuAdapter(
    onAppRestart: () -> Unit,
    showAnalyticsLog: () -> Unit,
    onOpenLocalRemoteConfigSettings: () -> Unit,
    onCopyIdToClipboard: (String) -> Unit,
    mainPreferences: Preferences
) : f_2<List<Any>>() {

    init {
        j = ArrayList()

        i.b(DeveloperGatewayAdapter(onAppRestart, mainPreferences))
        i.b(DevModeAdapter(onAppRestart, mainPreferences))
        i.b(DeveloperItemAdapter())
        i.b(AnalyticsAdapter(onAppRestart, showAnalyticsLog, mainPreferences))
        i.b(DeveloperItemAdapter2(mainPreferences))
        i.b(ConfigListAdapter(onOpenLocalRemoteConfigSettings))
        i.b(DeveloperAdapter(onCopyIdToClipboard))
        i.k(PlaceholderAdapter())
    }

    fun submitItems(list: List<Any>) {
        // Copy the old items before clearing, because the list is changed in place and the diff
        // needs both versions.
        val oldItems = j?.toList() ?: emptyList()

        j?.clear()
        j?.addAll(list)

        val diffCallback = DiffCallback(j ?: emptyList(), oldItems)
        // Move detection is off, so a moved item shows as a removal plus an insertion.
        DiffUtil.calculateDiff(diffCallback, false)
            .dispatchUpdatesTo(this)
    }
}
