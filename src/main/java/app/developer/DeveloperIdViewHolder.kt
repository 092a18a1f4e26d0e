/*
 * View holder that shows an installation id and passes that id to a callback when it is tapped.
 * The click listener is set once in init and reads the model field at tap time, so it always uses
 * the item that was bound last.
 */
package app.developer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.devmode.databinding.ItemDeveloperFirebaseIdBinding

class DeveloperIdViewHolder(
    view: View,
    private val onCopyIdToClipboard: (String) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewBindingDelegate =
        LazyViewBindingProperty<RecyclerView.ViewHolder, ItemDeveloperFirebaseIdBinding> {
            ItemDeveloperFirebaseIdBinding.bind(it.itemView)
        }
    private val viewBinding by viewBindingDelegate
    /**
     * Set only by bind; a tap before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: InstallationIdItem

    init {
        viewBinding.txtId.setOnClickListener(::copyIdOnClick)
    }

    private fun copyIdOnClick(view: View) {
        onCopyIdToClipboard(model.id)
    }

    fun bind(model: InstallationIdItem) {
        this.model = model
        viewBinding.txtId.text = model.id
    }
}
