/*
 * Supplies the developer-screen row for any list item that is an AnalyticsItem, inflating
 * item_developer_analytics and passing the restart callback, log callback and preferences to
 * AnalyticsViewHolder.
 */
package app.analytics2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import preferences.Preferences

class AnalyticsAdapter(
    private val onAppRestart: () -> Unit,
    private val showAnalyticsLog: () -> Unit,
    private val mainPreferences: Preferences,
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is AnalyticsItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AnalyticsViewHolder(
            parent.inflate(R.layout.item_developer_analytics), onAppRestart, showAnalyticsLog, mainPreferences)
    }

    /**
     * Nothing to bind: the holder reads its switch state from preferences once, when it is
     * created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
