/*
 * Wraps an inflated native ad row, giving typed access to its top and bottom dividers, the ad
 * container, and the icon, headline, body, media and call-to-action views inside it. bind runs one
 * required lookup per child and casts each result to its field type. A view of another class under
 * a matching id therefore fails with ClassCastException, while an absent view fails with the
 * NullPointerException that required throws.
 */
package etalon.sports.ru.ads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a native ad row (item_ad_native); bind fails on the first missing view. */
public final class ItemAdNativeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final ImageView adIcon;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView body;

    @NonNull
    public final MediaView media;

    @NonNull
    public final TextView callToAction;

    @NonNull
    public final View divider;

    private ItemAdNativeBinding(LinearLayout rootView, View dividerTop, NativeAdView adView, ImageView adIcon, TextView headline,
                                TextView body, MediaView media, TextView callToAction, View divider) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.adView = adView;
        this.adIcon = adIcon;
        this.headline = headline;
        this.body = body;
        this.media = media;
        this.callToAction = callToAction;
        this.divider = divider;
    }

    @NonNull
    public static ItemAdNativeBinding bind(@NonNull View view) {
        // Java evaluates these arguments left to right, so lookups run in the order dividerTop,
        // adView, adIcon, headline, body, media, callToAction, divider. If headline and divider
        // are both absent, only headline is reported.
        return new ItemAdNativeBinding((LinearLayout) view, required(view, R.id.dividerTop), (NativeAdView) required(view, R.id.adView),
                (ImageView) required(view, R.id.adIcon), (TextView) required(view, R.id.headline), (TextView) required(view, R.id.body),
                (MediaView) required(view, R.id.media), (TextView) required(view, R.id.callToAction), required(view, R.id.divider));
    }

    /**
     * Searches the root's descendants for the id; a miss throws with the resource's full name, so
     * the crash shows which layout view is absent.
     */
    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same LinearLayout that was passed to bind.
        return rootView;
    }
}
