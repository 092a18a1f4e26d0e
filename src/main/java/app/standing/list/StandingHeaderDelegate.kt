/*
 * Delegate for items of type Model, shown with the static item_standing_header layout in a
 * HeaderViewHolder.
 */
package app.standing.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import standing.R

class StandingHeaderDelegate : AdapterDelegate<List<Any>>() {

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position] is Model
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return HeaderViewHolder(parent.inflate(R.layout.item_standing_header))
  }

  /**
   * Nothing is bound, because the header's content comes entirely from its layout.
   */
  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
  }
}
