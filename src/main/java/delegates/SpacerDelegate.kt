/*
 * Inserts spacer rows for SpacerModel entries of a mixed List<Any>, inflating item_spacer into a
 * PlainViewHolder that has nothing to bind.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.PlainViewHolder
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import sports.position.SpacerModel

class SpacerDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlainViewHolder(parent.inflate(R.layout.item_spacer))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SpacerModel

    /**
     * Left empty because the spacer layout shows no item data; the SpacerModel is never read.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }
}
