package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to an included tab header. The header's own views are not read by its callers, so
 * only its root is held.
 */
public final class TabHeaderBinding implements ViewBinding {

    private final View root;

    private TabHeaderBinding(View root) {
        this.root = root;
    }

    public static TabHeaderBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TabHeaderBinding(rootView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
