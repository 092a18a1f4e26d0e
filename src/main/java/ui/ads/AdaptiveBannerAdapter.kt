/*
 * Shows BannerAdItem entries of type ADAPTIVE as Ad Manager banners that span the full screen
 * width. When the list resolves a position's view type, isForViewType saves the matching item's
 * contentUrl in a field. onCreateViewHolder then builds the ad view and passes that URL to a
 * BannerAdViewHolder, whose constructor sends the first request. Attaching a row resumes its
 * banner and detaching pauses it. Recycling pauses it and sets reloadPending, and each bind asks
 * for a new ad through loadAd.
 */
package ui.ads

import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.ui.DisplayHelper
import ads4.R

/**
 * Адаптер для адаптивных баннеров
 * Автоматически подстраивает размер баннера под ширину экрана
 */
class AdaptiveBannerAdapter(
    private val screenName: () -> String,
    private val adUnit: String
) : AdapterDelegate<List<Any>>() {

    /**
     * Holds the contentUrl of the last ADAPTIVE item checked in isForViewType. Each new holder
     * keeps the value current when it is built, and a fixed default URL is used while this is
     * still null.
     */
    private var contentUrl: String? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Вычисляем ширину экрана для адаптивного баннера
        val adWidth = adWidthDp

        val adView = AdManagerAdView(parent.context).apply {
            // BannerAdViewHolder finds the banner by this id, so changing it breaks the holder's
            // findViewById.
            id = R.id.bannerAdView
            val params = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The lambda runs when the holder is built, so the margins follow the screen name
                // at that moment, not at bind time.
                val screenName = screenName()
                val density = context.resources.displayMetrics.density
                // Example: at density 2.75, 12 * 2.75 = 33 px after toInt truncates.
                val margin12dp = (12 * density).toInt()

                if (screenName == "newsfeed" || screenName == "blogsfeed") {
                    // Отступ сверху 12dp, снизу сохраняется текущий
                    setMargins(
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        margin12dp,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                } else {
                    // Отступы: сверху и снизу по 12dp
                    setMargins(
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        margin12dp,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        margin12dp
                    )
                }
            }
            this.layoutParams = params

            // Используем адаптивный размер баннера
            setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(parent.context, adWidth))
            adUnitId = adUnit
        }
        return BannerAdViewHolder(adView, screenName, contentUrl ?: "https://portal.example")
    }

    /**
     * Получить ширину экрана в dp для использования при определении размера баннера
     */
    private val adWidthDp: Int
        get() {
            val displayMetrics: DisplayMetrics = DisplayHelper.getDisplayMetrics()
            val adWidthPixels = displayMetrics.widthPixels
            val density = displayMetrics.density
            // Example: 1080 px wide at density 2.75 gives 392.7, which truncates to 392 dp.
            return (adWidthPixels / density).toInt()
        }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BannerAdViewHolder) {
            holder.bannerAdView.resume()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BannerAdViewHolder) {
            holder.bannerAdView.pause()
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BannerAdViewHolder) {
            // This only flags and pauses the banner; the next onBindViewHolder reloads it through
            // loadAd.
            holder.reloadPending = true
            holder.bannerAdView.pause()
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        if (item is BannerAdItem) {
            if (item.type == AdItemType.ADAPTIVE) {
                // Saves the URL for the holder that onCreateViewHolder may build next. Items of
                // other types leave it unchanged.
                contentUrl = item.contentUrl
            }
        }
        return item is BannerAdItem && item.type == AdItemType.ADAPTIVE
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as BannerAdViewHolder).loadAd()
    }
}
