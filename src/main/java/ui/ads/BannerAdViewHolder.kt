/*
 * Keeps one AdManagerAdView, found by R.id.bannerAdView, and requests ads for it through
 * Ads.loadBannerAd. It does this once at construction and again on every loadAd call.
 */
package ui.ads

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import ads4.Ads
import ads4.R

class BannerAdViewHolder(
    view: View,
    private val screenName: () -> String,
    private val contentUrl: String,
    var reloadPending: Boolean = false // Флаг для перезагрузки баннера
) : RecyclerView.ViewHolder(view) {

    val bannerAdView: AdManagerAdView = view.findViewById<AdManagerAdView>(R.id.bannerAdView)!!

    init {
        Ads.loadBannerAd(bannerAdView, screenName(), contentUrl)
    }

    /**
     * reloadPending is cleared, but the request below runs whether or not the flag was set.
     */
    fun loadAd() {
        if (reloadPending) {
            reloadPending = false // сбрасываем флаг
        }
        Ads.loadBannerAd(bannerAdView, screenName(), contentUrl)
    }
}
