package etalon.sports.ru.comment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of an included container (view_comment_progress, view_comment_error) that the screen shows or fills as a whole. */
public final class ViewContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ViewContainerBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewContainerBinding bind(@NonNull View view) {
        return new ViewContainerBinding((FrameLayout) view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
