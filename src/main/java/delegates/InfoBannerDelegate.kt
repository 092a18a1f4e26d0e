/*
 * Shows InfoBannerItem entries of a mixed List<Any> in a UserLabelViewHolder inflated from
 * item_user_label. The delegate takes no callbacks, so none reach the holder from here.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.UserLabelViewHolder
import app.feed.items.InfoBannerItem
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class InfoBannerDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return UserLabelViewHolder(parent.inflate(R.layout.item_user_label))
    }

    /**
     * Only InfoBannerItem matches, which keeps the casts in onBindViewHolder valid.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is InfoBannerItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as UserLabelViewHolder).bind(items[position] as InfoBannerItem)
    }
}
