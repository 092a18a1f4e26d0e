/*
 * Adapter delegate that claims DeveloperGatewayItem rows and creates the gateway editor holder for
 * them. It hands that holder the restart callback and the preferences it needs.
 */
package app.devmode

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.devmode.R
import etalon.sports.ru.extension.inflate
import preferences.Preferences
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DeveloperGatewayAdapter(
    private val onAppRestart: () -> Unit,
    private val mainPreferences: Preferences
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is DeveloperGatewayItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = DeveloperGatewayViewHolder(
        parent.inflate(R.layout.item_developer_gateway),
        onAppRestart,
        mainPreferences
    )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Nothing is bound per position, because the holder fills its text field from preferences
        // only once, when it is created.
        return
    }
}
