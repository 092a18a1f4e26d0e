/*
 * Turns the developer preference map into debug-screen rows: a divider first, then one config row
 * per entry, in the map's iteration order. An empty map still yields the divider.
 */
package app.settings

import app.debug.config.DebugConfigItemModel
import app.debug.config.DebugDividerItem
import devconfig.DeveloperPreferences
import io.reactivex.Single

class SettingsInteractor(
    private val repository: DeveloperPreferences
) {

    fun loadItems(): Single<List<Any>> = repository.getAllSettings()
        .map(::buildItems)

    private fun buildItems(configMap: Map<String, String>): List<Any> =
        mutableListOf<Any>().apply {
            add(DebugDividerItem())
            configMap.entries.forEach {
                add(DebugConfigItemModel(it.key, it.value))
            }
        }
}
