/*
 * Puts a banner view built elsewhere into the adContainer of an item_ad_banner_container row. The
 * bottom divider is hidden when showDivider is false.
 */
package ui.ads

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.admanager.AdManagerAdView
import etalon.sports.ru.ads.databinding.ItemAdBannerContainerBinding

class BannerContainerViewHolder(
    view: View,
    showDivider: Boolean
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemAdBannerContainerBinding::bind)
    /**
     * Made on the first bind and reused for every later bind of this holder.
     */
    private val centeredLayoutParams by lazy {
        LinearLayout.LayoutParams(
            /* width  = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    init {
        // isInvisible keeps the divider's space, so the row height is the same with or without it.
        viewBinding.bottomDivider.isInvisible = !showDivider
    }

    fun bindAd(bannerAd: AdManagerAdView) {
        val parent = viewBinding.adContainer
        // A view can have only one parent, so the banner must leave its old container before
        // addView runs.
        bannerAd.detachFromParent()
        parent.removeExistingAd()
        parent.addView(bannerAd, 0, centeredLayoutParams)
    }

    private fun LinearLayout.removeExistingAd() {
        // get(0) throws when the container is empty, so adContainer needs at least one child. Only
        // an ad view at index 0 is removed.
        if (get(0) is AdManagerAdView) removeViewAt(0)
    }

    private fun AdManagerAdView.detachFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

}
