package ads4

import app.remoteconfig.RemoteConfig
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import ui.ads.AdItemType
import ui.ads.BannerAdItem

/**
 * Skipped when ads are off; the item keeps its append position as index.
 */
fun MutableList<Any>.appendBanner(contentUrl: String) {
    if (!Ads.instance.isAdsEnabled() || Ads.instance.isAdsDisabled()) return
    add(BannerAdItem(index = size.toString(), contentId = contentUrl))
}

fun MutableList<Any>.insertAdaptiveBanner(index: Int, contentUrl: String) {
    if (!canInsertAd(index)) return
    add(index, BannerAdItem(index.toString(), AdItemType.ADAPTIVE, contentUrl))
}

/**
 * Index equal to size is allowed and means appending at the end.
 */
fun MutableList<Any>.canInsertAd(index: Int): Boolean = Ads.instance.isAdsEnabled() &&
        !Ads.instance.isAdsDisabled() &&
        index <= size &&
        index != -1

/**
 * Every remote config entry becomes a targeting key under its config name.
 */
fun AdManagerAdRequest.Builder.addTargeting(): AdManagerAdRequest.Builder {
    RemoteConfig.getAllConfigs().forEach {
        addCustomTargeting(it.key, it.value.asString())
    }
    return this
}
