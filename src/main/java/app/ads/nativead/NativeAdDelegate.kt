/*
 * An adapter delegate that claims rows holding an AdHolder that has a native ad. It inflates the
 * news-type layout into a NativeAdViewHolder with the given divider setting and binds that
 * holder's native ad.
 */
package app.ads.nativead

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import ads4.AdHolder
import ads4.NewsType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NativeAdDelegate(
    private val hideTopDivider: Boolean,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        parent.inflate(NewsType.layoutRes)
            .let { NativeAdViewHolder(it, hideTopDivider) }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position].isNativeAdItem

    /**
     * Holders that carry only a banner ad, or no ad yet, are left to other delegates or to the
     * fallback.
     */
    private val Any.isNativeAdItem: Boolean get() = this is AdHolder && this.nativeAd != null

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as NativeAdViewHolder).bind((items[position] as AdHolder).nativeAd)
    }

}
