/*
 * Content element for an ad slot of a given size, whose native and banner ads default to null and
 * can be reassigned.
 */
package app.model2

import ads4.AdHolder
import app.news3.ImageSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd

data class AdModel(
    val size: ImageSize,
    override var nativeAd: NativeAd? = null,
    override var bannerAd: AdManagerAdView? = null,
): ContentElement, AdHolder
