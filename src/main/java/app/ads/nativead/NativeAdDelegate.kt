package app.ads.nativead

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import ads4.AdHolder
import ads4.NewsType
import o9.d_2

/**
 * Draws only AdHolder items whose nativeAd is set. An AdHolder that has only a banner, or no ad at
 * all, does not match here.
 */
class NativeAdDelegate(
    private val hideTopDivider: Boolean,
) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        parent.inflate(NewsType.layoutRes)
            .let { NativeAdViewHolder(it, hideTopDivider) }

    override fun a(items: List<Any>, position: Int): Boolean =
        items[position].isNativeAdItem

    private val Any.isNativeAdItem: Boolean get() = this is AdHolder && this.nativeAd != null

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder as NativeAdViewHolder).bind((items[position] as AdHolder).nativeAd)
    }

}
