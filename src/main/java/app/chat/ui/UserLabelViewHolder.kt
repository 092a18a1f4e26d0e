/*
 * Shows one label row in the notifications list, setting its text from a UserLabelModel.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.notifications.model.UserLabelModel
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.extension.resolveText
import etalon.sports.ru.user.ui.databinding.ItemUserNotificationLabelBinding

class UserLabelViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is created on first access from this holder's itemView, so the first bind call
     * does the lookup.
     */
    private val viewBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemUserNotificationLabelBinding.bind(viewHolder.itemView)
    }

    fun bind(model: UserLabelModel) {
        // resolveText turns the model's label into display text using the item view.
        viewBinding.txtLabel.text = itemView.resolveText(model.label)
    }
}
