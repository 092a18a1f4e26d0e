/*
 * Fallback delegate for positions that no other delegate claims. It inflates Layouts.placeholder
 * and binds nothing, so unmatched items show an empty placeholder view.
 */
package placeholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import base.Layouts
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate

class PlaceholderAdapter<T : List<Any>> : AbsFallbackAdapterDelegate<T>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PlaceholderViewHolder(parent.inflate(Layouts.placeholder))
    }

    /**
     * Nothing to bind, because the placeholder ignores the item and its payloads.
     */
    override fun onBindViewHolder(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
}
