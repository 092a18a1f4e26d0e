/*
 * Wraps an inflated banner row so callers reach its ad slot and bottom divider as typed fields.
 * bind looks up each child below the given root, and required turns an absent child into an
 * exception that names its id. The root itself must be a LinearLayout, or the cast in bind fails.
 */
package etalon.sports.ru.ads.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a banner row (item_ad_banner_container); bind fails on the first missing view. */
public final class ItemAdBannerContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout adContainer;

    @NonNull
    public final View bottomDivider;

    private ItemAdBannerContainerBinding(LinearLayout rootView, LinearLayout adContainer, View bottomDivider) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ItemAdBannerContainerBinding bind(@NonNull View view) {
        // Arguments run left to right, so adContainer is checked before bottomDivider; if both are
        // absent, only adContainer is named.
        return new ItemAdBannerContainerBinding((LinearLayout) view, (LinearLayout) required(view, R.id.adContainer), required(view, R.id.bottomDivider));
    }

    /**
     * On a miss the message carries the full resource name, such as "…:id/bottomDivider", rather
     * than a bare number.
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
        return rootView;
    }
}
