/*
 * Renders the developer menu list, with each item type drawn by its own delegate and any unclaimed
 * type drawn by a placeholder. submitItems swaps in a new list and sends the view only the rows
 * that changed, which it finds by diffing against a snapshot of the old list.
 */
package devmenu

import androidx.recyclerview.widget.DiffUtil
import app.analytics2.AnalyticsAdapter
import app.developer.DeveloperAdapter
import app.developer.ui.DeveloperItemAdapter
import app.devmode.DeveloperGatewayAdapter
import app.ui.DiffCallback
import devconfig.ConfigListAdapter
import devmode.DevModeAdapter
import devmode2.DeveloperItemAdapter as DeveloperItemAdapter2
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter
import preferences.Preferences

internal class DevMenuAdapter(
    onAppRestart: () -> Unit,
    showAnalyticsLog: () -> Unit,
    onOpenLocalRemoteConfigSettings: () -> Unit,
    onCopyIdToClipboard: (String) -> Unit,
    mainPreferences: Preferences
) : ListDelegationAdapter<List<Any>>() {

    init {
        // Starting empty means the first submit reports every row as an insertion.
        items = ArrayList()

        delegatesManager.addDelegate(DeveloperGatewayAdapter(onAppRestart, mainPreferences))
        delegatesManager.addDelegate(DevModeAdapter(onAppRestart, mainPreferences))
        delegatesManager.addDelegate(DeveloperItemAdapter())
        delegatesManager.addDelegate(AnalyticsAdapter(onAppRestart, showAnalyticsLog, mainPreferences))
        delegatesManager.addDelegate(DeveloperItemAdapter2(mainPreferences))
        delegatesManager.addDelegate(ConfigListAdapter(onOpenLocalRemoteConfigSettings))
        delegatesManager.addDelegate(DeveloperAdapter(onCopyIdToClipboard))
        delegatesManager.setFallbackDelegate(PlaceholderAdapter())
    }

    fun submitItems(list: List<Any>) {
        // The old items are kept for the diff, which needs both versions.
        val oldItems = items?.toList() ?: emptyList()

        // This must come before the dispatch, because its notify calls make the view read rows
        // from items; the copy also keeps the adapter's list apart from later edits to the
        // caller's list.
        items = ArrayList(list)

        val diffCallback = DiffCallback(items ?: emptyList(), oldItems)
        // Runs on the calling thread; with move detection off, a row that only changed position
        // shows up as a removal plus an insertion.
        DiffUtil.calculateDiff(diffCallback, false)
            .dispatchUpdatesTo(this)
    }
}
