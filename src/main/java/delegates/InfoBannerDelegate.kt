package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.UserLabelViewHolder
import app.feed.items.InfoBannerItem
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import o9.d_2

/**
 * Shows InfoBannerItem rows in item_user_label through UserLabelViewHolder. It takes no listeners.
 */
class InfoBannerDelegate : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return UserLabelViewHolder(parent.inflate(R.layout.item_user_label))
    }

    override fun a(items: List<Any>, position: Int): Boolean = items[position] is InfoBannerItem

    /**
     * Payloads are ignored, and the whole banner is rebound.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as UserLabelViewHolder).bind(items[position] as InfoBannerItem)
    }
}
