/*
 * Mutable holder for an optional native ad and banner; both start as null.
 */
package ads4

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd

data class AdItem(
    override var nativeAd: NativeAd? = null,
    override var bannerAd: AdManagerAdView? = null,
) : AdHolder
