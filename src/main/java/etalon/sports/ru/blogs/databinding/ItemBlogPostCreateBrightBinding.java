package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_blog_post_create_bright: the blogs feed row that starts a new post. */
public final class ItemBlogPostCreateBrightBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView textView;

    private ItemBlogPostCreateBrightBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemBlogPostCreateBrightBinding bind(@NonNull View view) {
        int id;
        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) throw missing(view, id);
        return new ItemBlogPostCreateBrightBinding((FrameLayout) view, textView);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
