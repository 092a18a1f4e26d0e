package app.standing.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import o9.d_2
import standing.R

/**
 * Claims rows that are Model items.
 */
class StandingHeaderDelegate : d_2<List<Any>>() {

  override fun a(items: List<Any>, position: Int): Boolean {
    return items[position] is Model
  }

  override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
    return HeaderViewHolder(parent.inflate(R.layout.item_standing_header))
  }

  /**
   * Nothing is bound per row; the header is shown as inflated.
   */
  override fun b(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
  }
}
