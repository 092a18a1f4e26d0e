/*
 * Adapter delegate for list positions holding a TagFeedWorldFootball; it creates
 * PersonalizedItemViewHolder rows from the shared full-league layout and gives each row the same
 * click listener.
 */
package app.feed.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import feed.R
import feedtag.TagFeedWorldFootball
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

internal class SelveVoAdapter(
    private val clickListener: (Boolean, String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PersonalizedItemViewHolder(parent.inflate(R.layout.item_personalized_feed_full_league), clickListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TagFeedWorldFootball

    /**
     * Casts without checks, relying on isForViewType having matched this position; payloads are
     * ignored, so every update rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PersonalizedItemViewHolder).bind(items[position] as TagFeedWorldFootball)
    }

}
