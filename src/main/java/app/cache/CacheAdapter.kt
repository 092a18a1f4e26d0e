/*
 * Adapter delegate that claims list positions holding a CacheModel, creates CacheViewHolder rows
 * from the item_cache layout and binds the model to them. The notify callback is handed to every
 * holder it creates.
 */
package app.cache

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.base.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CacheAdapter<T : List<Any>>(private val onNotifyListener: (String) -> Unit): AdapterDelegate<T>() {
    private fun isCacheModel(item: Any): Boolean {
        return item is CacheModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CacheViewHolder(parent.inflate(R.layout.item_cache), onNotifyListener)
    }

    override fun isForViewType(items: T, position: Int): Boolean {
        return isCacheModel(items[position])
    }

    /**
     * The casts hold because isForViewType sent this position here, so the item is a CacheModel
     * and the holder came from onCreateViewHolder.
     */
    override fun onBindViewHolder(
        items: T,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CacheViewHolder).bind(items[position] as CacheModel)
    }
}
