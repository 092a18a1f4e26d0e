/*
 * Binds one developer-settings row: a switch that stores the analytics logging flag and asks for
 * an app restart, and a button that opens the analytics log.
 */
package app.analytics2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperAnalyticsBinding
import preferences.Preferences

class AnalyticsViewHolder(
    view: View,
    onAppRestart: () -> Unit,
    showAnalyticsLog: () -> Unit,
    mainPreferences: Preferences
) : RecyclerView.ViewHolder(view)  {
    private val viewBinding by viewBinding(ItemDeveloperAnalyticsBinding::bind)

    private var loggingAnalytics by mainPreferences.booleanPreference("analytics_logging_enable", false)

    init {
        // Set before the listener is attached, so restoring the stored value does not trigger a
        // restart.
        viewBinding.loggingSwitch.isChecked = loggingAnalytics
        viewBinding.loggingSwitch.setOnCheckedChangeListener { button, on ->
            loggingAnalytics = on
            onAppRestart()
        }
        viewBinding.logButton.setOnClickListener { showAnalyticsLog() }
    }
}
