/*
 * A list adapter that may contain AdHolder slots. bindAd stores a loaded native or banner ad in
 * the slot at index and redraws that row. Items that no delegate matches fall through to the
 * placeholder adapter.
 */
package app.ads.nativead

import android.util.Log
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import ads4.AdHolder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter

open class AdsListAdapter : ListDelegationAdapter<List<Any>>() {
    init {
        delegatesManager.setFallbackDelegate(PlaceholderAdapter())
    }

    fun bindAd(ad: Any, index: Int) {
        val item = items?.get(index)

        if (item is AdHolder) {
            // An ad of any other type leaves the holder unchanged, but the row is still redrawn.
            when (ad) {
                is NativeAd -> item.nativeAd = ad
                is AdManagerAdView -> item.bannerAd = ad
            }

            notifyItemChanged(index)
        } else {
            Log.e(TAG_AD_LOG, "Item in position $index is not AdItem")
        }
    }
}
