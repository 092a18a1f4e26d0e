package launch;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the launch (splash) block, included in a larger layout; the including binding reads only its root.
 */
public final class LaunchLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private LaunchLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LaunchLayoutBinding bind(@NonNull View rootView) {
        return new LaunchLayoutBinding(rootView);
    }
}
