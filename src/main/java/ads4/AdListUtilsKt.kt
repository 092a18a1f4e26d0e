/*
 * Extensions that add banner placeholders to mixed lists, allowed only when the global Ads
 * switches permit ads, and that copy remote config into ad request targeting.
 */
package ads4

import app.remoteconfig.RemoteConfig
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import ui.ads.AdItemType
import ui.ads.BannerAdItem

fun MutableList<Any>.appendBanner(contentUrl: String) {
    if (!Ads.adsEnabled || Ads.adsDisabled) return
    // The id is the list size before adding, which is the new item's index.
    add(BannerAdItem(id = size.toString(), contentUrl = contentUrl))
}

fun MutableList<in BannerAdItem>.insertAdaptiveBanner(index: Int, contentUrl: String) {
    if (!canInsertAd(index)) return
    add(index, BannerAdItem(index.toString(), AdItemType.ADAPTIVE, contentUrl))
}

/**
 * An index equal to size means appending at the end; -1 is refused explicitly.
 */
fun MutableList<in BannerAdItem>.canInsertAd(index: Int): Boolean = Ads.adsEnabled &&
        !Ads.adsDisabled &&
        index <= size &&
        index != -1

fun AdManagerAdRequest.Builder.addTargeting(): AdManagerAdRequest.Builder {
    // Every remote config entry becomes a custom targeting key, with its value converted to a
    // string.
    RemoteConfig.getAllConfigs().forEach {
        addCustomTargeting(it.key, it.value.asString())
    }
    return this
}
