/*
 * Holds one developer config row and forwards clicks on its settings button to the callback given
 * at construction.
 */
package devconfig

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.devmode.databinding.ItemDeveloperConfigBinding

class ConfigItemViewHolder(
    itemView: View,
    onOpenLocalRemoteConfigSettings: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is created from itemView on first access, which the init block triggers.
     */
    private val viewBinding: ItemDeveloperConfigBinding by LazyViewBindingProperty({ viewHolder: RecyclerView.ViewHolder -> ItemDeveloperConfigBinding.bind(viewHolder.itemView) })

    init {
        viewBinding.btnOpenLocalRemoteConfigSettings.setOnClickListener {
            onOpenLocalRemoteConfigSettings()
        }
    }
}
