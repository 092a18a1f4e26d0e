package me;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the banner ad slot, included in a larger layout; the including binding reads only its root.
 */
public final class BannerAdViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private BannerAdViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerAdViewBinding bind(@NonNull View rootView) {
        return new BannerAdViewBinding(rootView);
    }
}
