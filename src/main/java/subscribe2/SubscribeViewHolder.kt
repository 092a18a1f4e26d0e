/*
 * Shows a subscribe card whose button label comes from the bound SubscribeModel. The click
 * listener is set once at construction, so rebinding only changes the label. A null text leaves
 * the button blank.
 */
package subscribe2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsSubscribeDisableAdsBinding

class SubscribeViewHolder(view: View, private val buySubscribeListener: () -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val binding by viewBinding {
        ItemNewsSubscribeDisableAdsBinding.bind(itemView)
    }

    init {
        binding.subscribeButton.setOnClickListener { buySubscribeListener() }
    }

    fun bind(model: SubscribeModel) {
        binding.subscribeButton.text = model.text
    }

}
