/*
 * Lets a list item carry a loaded banner view, a native ad, or both.
 */
package ads4

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd

interface AdHolder {
    var bannerAd: AdManagerAdView?
    var nativeAd: NativeAd?
}
