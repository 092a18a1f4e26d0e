package app.ads.nativead

import android.util.Log
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import ads4.AdHolder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import placeholder.PlaceholderAdapter

open class AdsListAdapter : ListDelegationAdapter<List<Any>>() {
    init {
        // The placeholder is written for mutable lists; it reads the items the same way.
        @Suppress("UNCHECKED_CAST")
        delegatesManager.setFallbackDelegate(PlaceholderAdapter() as AdapterDelegate<List<Any>>)
    }

    /**
     * Puts the ad on the AdHolder at index and redraws that row. Items of any other type are
     * logged and left unchanged.
     */
    fun bindAd(ad: Any, index: Int) {
        val item = items?.get(index)

        if (item is AdHolder) {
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
