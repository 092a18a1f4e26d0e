/*
 * A switch row tied to the boolean preference debug_remote_config, defaulting to false, through a
 * property delegate.
 */
package settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemConfigSwitchBinding
import preferences.Preferences

/**
 * Viewholder для расположения содержимого пункта меню переключателя
 */
class SwitchItemViewHolder(
    mainPreferences: Preferences,
    view: View
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemConfigSwitchBinding by viewBinding(ItemConfigSwitchBinding::bind)

    private var isDebugRemoteConfig by mainPreferences.booleanPreference("debug_remote_config", false)

    init {
        // The stored value is put on the switch before the listener is attached, so restoring it
        // is not written back; every later toggle is saved at once.
        viewBinding.debugRemoteConfigSwitch.isChecked = isDebugRemoteConfig
        viewBinding.debugRemoteConfigSwitch.setOnCheckedChangeListener {
            _, isChecked -> isDebugRemoteConfig = isChecked
        }
    }
}
