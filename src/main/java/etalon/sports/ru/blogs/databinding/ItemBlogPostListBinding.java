package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.x90live.fcbarcelona2018.R;

/** Typed holder for a blog post row of a list (item_adapter_blog_post): its author block. */
public final class ItemBlogPostListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemBlogUserInfoBinding ltUserInfo;

    private ItemBlogPostListBinding(LinearLayout rootView, ItemBlogUserInfoBinding ltUserInfo) {
        this.rootView = rootView;
        this.ltUserInfo = ltUserInfo;
    }

    @NonNull
    public static ItemBlogPostListBinding bind(@NonNull View view) {
        View userInfo = ViewBindings.findChildViewById(view, R.id.ltUserInfo);
        if (userInfo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ltUserInfo)));
        }
        return new ItemBlogPostListBinding((LinearLayout) view, ItemBlogUserInfoBinding.bind(userInfo));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
