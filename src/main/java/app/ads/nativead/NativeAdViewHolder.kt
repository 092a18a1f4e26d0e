/*
 * Shows one Google native ad inside a NativeAdView layout reached through view binding. The
 * constructor sets the divider style once and registers the asset views with the ad view. bind
 * fills those views from a NativeAd and hands the ad to the view, or collapses the row when given
 * null.
 */
package app.ads.nativead

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import etalon.sports.ru.ads.databinding.ItemAdNativeBinding
import etalon.sports.ru.extension.placeHolder

class NativeAdViewHolder(
    view: View,
    hideTopDivider: Boolean,
) : RecyclerView.ViewHolder(view) {
    /**
     * Converts 8 dp to whole pixels for use as the media image corner radius; density 2.625 gives
     * 21.
     */
    private val marginPx = (view.context.resources.displayMetrics.density * 8).toInt().toFloat()
    private val viewBinding: ItemAdNativeBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemAdNativeBinding.bind(viewHolder.itemView)
    }

    init {
        with(viewBinding) {
            // With the top divider shown, the lower divider is 0.5 dp; otherwise it is an 8 dp
            // gap. At density 2 that is 1 px versus 16 px.
            if (hideTopDivider.not()) {
                dividerTop.visibility = View.VISIBLE
                divider.layoutParams = divider.layoutParams.apply {
                    height = (0.5f * root.context.resources.displayMetrics.density).toInt()
                }
            } else {
                dividerTop.visibility = View.GONE
                divider.layoutParams = divider.layoutParams.apply {
                    height = (8f * root.context.resources.displayMetrics.density).toInt()
                }
            }

            // bind later reads these views back through the ad view's getters.
            adView.setMediaView(media)
            adView.setHeadlineView(headline)
            adView.setBodyView(body)
            adView.setCallToActionView(callToAction)
            adView.setIconView(adIcon)

            // Rounds the corners of bitmap images that the ad puts into the media view.
            adView.mediaView?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    // Only bitmap images are rounded; other children added to the media view are
                    // left as they are.
                    if (child is ImageView && child.drawable is BitmapDrawable) {
                        child.adjustViewBounds = true
                        child.scaleType = ImageView.ScaleType.FIT_XY
                        (child.drawable as BitmapDrawable).bitmap
                            .let { RoundedBitmapDrawableFactory.create(root.resources, it) }
                            .apply { cornerRadius = marginPx }
                            .run { child.setImageDrawable(this) }
                    }
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            })
        }
    }

    private fun loadImage(view: ImageView, drawable: Drawable?) {
        Glide.with(view)
            .load(drawable)
            .apply(placeHolder())
            .into(view)
    }

    fun bind(ad: NativeAd?) {
        with(viewBinding) {
            if (ad != null) {
                // Restores wrap_content, undoing the zero height a null bind may have left on this
                // recycled holder.
                adView.layoutParams = adView.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }

                (adView.headlineView as? TextView)?.text = ad.headline
                (adView.bodyView as? TextView)?.text = ad.body
                (adView.callToActionView as? TextView)?.text = ad.callToAction

                val icon = ad.icon
                icon?.let { image ->
                    val view = adView.iconView
                    if (view is ImageView) {
                        loadImage(view, image.drawable)
                    }
                }

                // Hiding the icon view when the ad has none keeps a recycled row from showing a
                // stale icon.
                adView.iconView?.visibility = if (icon != null) View.VISIBLE else View.GONE

                adView.setNativeAd(ad)
            } else {
                // Zero height hides the row without removing it from the list.
                adView.layoutParams = adView.layoutParams.apply { height = 0 }
            }
        }
    }
}
