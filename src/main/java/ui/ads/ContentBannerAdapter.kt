/*
 * Shows BannerAdItem entries of type CONTENT as Ad Manager banners with the sizes given at
 * construction, which default to AdSize.BANNER. isForViewType saves the matching item's
 * contentUrl. onCreateViewHolder builds the view with that URL and wraps the fixed screen name in
 * a lambda for BannerAdViewHolder, whose constructor makes the first request. Attaching a row
 * resumes its banner, detaching or recycling pauses it, and each bind reloads it.
 */
package ui.ads

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ads4.R

class ContentBannerAdapter(
    private val screenName: String,
    private val adUnit: String,
    private vararg val size: AdSize = arrayOf(AdSize.BANNER)
) : AdapterDelegate<List<Any>>() {

    /**
     * Holds the contentUrl of the last CONTENT item checked. A holder built before any match gets
     * a fixed default URL.
     */
    private var contentUrl: String? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val adView = AdManagerAdView(parent.context).apply {
            id = R.id.bannerAdView
            val params = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the "content" screen gets margins; other screens keep zero margins.
                // Example: density 3 gives 48 px at top and bottom.
                if (screenName == "content") {
                    val marginBottom = (context.resources.displayMetrics.density * 16).toInt()
                    val marginTop = marginBottom
                    setMargins(
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        marginTop,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        marginBottom
                    )
                }
            }
            this.layoutParams = params
            // The spread passes every configured size; the default passes a single BANNER size.
            setAdSizes(*size)
            adUnitId = adUnit
        }
        return BannerAdViewHolder(adView, { screenName }, contentUrl ?: "https://portal.example")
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

    /**
     * Pauses the banner and flags the holder, so its next bind goes through loadAd.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BannerAdViewHolder) {
            holder.reloadPending = true // Помечаем, что нужно перезагрузить баннер
            holder.bannerAdView.pause() // Приостанавливаем баннер
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        if (item is BannerAdItem) {
            if (item.type == AdItemType.CONTENT) {
                // Saves the URL for the holder that onCreateViewHolder may build next. Items of
                // other types leave it unchanged.
                contentUrl = item.contentUrl
            }
        }
        return item is BannerAdItem && item.type == AdItemType.CONTENT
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
