package feed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the comments row of a feed card, included in a larger layout; the including binding reads only its root.
 */
public final class CommentBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private CommentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentBinding bind(@NonNull View rootView) {
        return new CommentBinding(rootView);
    }
}
