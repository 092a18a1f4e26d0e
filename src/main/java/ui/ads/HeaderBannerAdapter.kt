/*
 * Shows BannerAdItem entries of type HEADER as Ad Manager banners with the sizes passed to the
 * constructor, which has no default size. isForViewType saves the matching item's contentUrl.
 * onCreateViewHolder uses it, together with the screen-name lambda, to build a BannerAdViewHolder
 * that sends the first request at construction. The top margin is 12dp. Attaching a row resumes
 * its banner, detaching or recycling pauses it, and each bind reloads it through loadAd.
 */
package ui.ads

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ads4.R

class HeaderBannerAdapter(
    private val screenName: () -> String,
    private val adUnit: String,
    private vararg val size: AdSize
) : AdapterDelegate<List<Any>>() {

    /**
     * Holds the contentUrl of the last HEADER item checked. A holder built before any match gets a
     * fixed default URL.
     */
    private var contentUrl: String? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val adView = AdManagerAdView(parent.context).apply {
            id = R.id.bannerAdView
            val params = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Runs once when the holder is built, so a later change of screen name leaves the
                // margins of existing holders as they are.
                val screenName = screenName()
                val density = context.resources.displayMetrics.density
                // Example: at density 2.75 this gives 33 px after toInt truncates.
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
            // The spread passes every size given at construction.
            setAdSizes(*size)
            adUnitId = adUnit
        }
        return BannerAdViewHolder(adView, screenName, contentUrl ?: "https://portal.example")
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
            // This only flags and pauses the banner; the next bind reloads it through loadAd.
            holder.reloadPending = true
            holder.bannerAdView.pause()
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        if (item is BannerAdItem) {
            if (item.type == AdItemType.HEADER) {
                // Saves the URL for the holder that onCreateViewHolder may build next. Items of
                // other types leave it unchanged.
                contentUrl = item.contentUrl
            }
        }
        return item is BannerAdItem && item.type == AdItemType.HEADER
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
