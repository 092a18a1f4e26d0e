package app.analytics2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import o9.d_2
import preferences.Preferences

class AnalyticsAdapter(
    private val onAppRestart: () -> Unit,
    private val showAnalyticsLog: () -> Unit,
    private val mainPreferences: Preferences,
) : d_2<List<Any>>() {
    /**
     * Claims only AnalyticsItem rows; nothing else in the item is read.
     */
    override fun a(items: List<Any>, position: Int) = items[position] is AnalyticsItem

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return AnalyticsViewHolder(
            parent.inflate(R.layout.item_developer_analytics), onAppRestart, showAnalyticsLog, mainPreferences)
    }

    /**
     * Left empty: the view holder reads its state and wires its listeners once, in its init block.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
    }
}
