/*
 * Shows list items that are an AdHolder with a non-null bannerAd by moving that ready-made banner
 * view into a container row. No ad request happens here, and showDivider, fixed at construction,
 * decides whether each row shows its bottom divider.
 */
package ui.ads

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ads4.AdHolder
import ads4.R

class BannerAdAdapter(
    private val showDivider: Boolean
) : AdapterDelegate<List<Any>>() {

    private fun hasBannerView(item: Any?): Boolean {
        return item is AdHolder && item.bannerAd != null
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_ad_banner_container)
        return BannerContainerViewHolder(view, showDivider)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        hasBannerView(items[position])

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        holder as BannerContainerViewHolder
        // The cast assumes that every bannerAd accepted by isForViewType is an AdManagerAdView.
        // The same view instance moves into whichever holder binds it.
        val bannerAdView = (items[position] as AdHolder).bannerAd as AdManagerAdView
        holder.bindAd(bannerAd = bannerAdView)
    }
}
