package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_adapter_blog_post: a blog post card of the feed; the author row is ltUserInfo. */
public final class ItemBlogPostListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BlogPostUserInfoBinding ltUserInfo;

    private ItemBlogPostListBinding(LinearLayout rootView, BlogPostUserInfoBinding ltUserInfo) {
        this.rootView = rootView;
        this.ltUserInfo = ltUserInfo;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemBlogPostListBinding bind(@NonNull View view) {
        int id;
        id = R.id.ltUserInfo;
        View ltUserInfoView = ViewBindings.findChildViewById(view, id);
        if (ltUserInfoView == null) throw missing(view, id);
        BlogPostUserInfoBinding ltUserInfo = BlogPostUserInfoBinding.bind(ltUserInfoView);
        return new ItemBlogPostListBinding((LinearLayout) view, ltUserInfo);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
