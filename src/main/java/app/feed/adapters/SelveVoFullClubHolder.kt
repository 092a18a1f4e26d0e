/*
 * Shows one club with its title, country, checked state and a Glide-loaded image, and reports row
 * taps through the callback.
 */
package app.feed.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.feed.databinding.ItemPersonalizedFeedFullClubBinding
import feedtag.TagFeedClub

class SelveVoFullClubHolder(
    view: View,
    private val selveVoClickListener: (Boolean, String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemPersonalizedFeedFullClubBinding::bind)

    private lateinit var item: TagFeedClub

    /**
     * Set once per holder, the listener reads item at tap time, so it reports the club bound last.
     * It sends the opposite of the current check state with the club id: an unchecked row sends
     * true. bind must run before any tap, since item is lateinit.
     */
    init {
        with(viewBinding) {
            root.setOnClickListener {
                selveVoClickListener(!checkButton.isChecked, item.id)
            }
        }
    }

    fun bind(model: TagFeedClub) {
        with(viewBinding) {
            item = model
            titleText.text = item.title
            countryText.text = item.countryName.orEmpty()
            // The check mark mirrors the model; a tap does not toggle it here, only reports the
            // wish.
            checkButton.isChecked = item.isSelected
            Glide.with(itemView.context)
                .load(item.image)
                .into(clubImage)
        }
    }
}
