package feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the content row of a feed card, included in a larger layout; the including binding reads only its root.
 */
public final class ContentBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ContentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        return new ContentBinding(rootView);
    }
}
