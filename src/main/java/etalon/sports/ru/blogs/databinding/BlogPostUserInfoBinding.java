/*
 * Binds an author row laid out in a LinearLayout. bind looks up seven children in a fixed order
 * and stops with an exception at the first one that is absent, then stores them with the root.
 * Callers read the fields directly, and getRoot returns that same LinearLayout; the binding keeps
 * no other state.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of blog_post_user_info: a blog post card's author row with date, draft label, status and the overflow button. */
public final class BlogPostUserInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgAuthor;
    public final TextView title;
    /**
     * The field counter holds the view with id txtBlogPostDate, and title holds the one with id
     * txtBlogPostAuthor. Code that fills the row must go by these field names, not by the ids.
     */
    public final TextView counter;
    public final TextView txtDraft;
    /**
     * Typed as a plain View, so a widget of any type with id dividerBlogPostDraft passes bind.
     */
    public final View dividerDraft;
    public final TextView txtStatus;
    public final ImageView imgMore;

    private BlogPostUserInfoBinding(LinearLayout rootView, ImageView imgAuthor, TextView title, TextView counter, TextView txtDraft, View dividerDraft, TextView txtStatus, ImageView imgMore) {
        this.rootView = rootView;
        this.imgAuthor = imgAuthor;
        this.title = title;
        this.counter = counter;
        this.txtDraft = txtDraft;
        this.dividerDraft = dividerDraft;
        this.txtStatus = txtStatus;
        this.imgMore = imgMore;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static BlogPostUserInfoBinding bind(@NonNull View view) {
        int id;
        id = R.id.imgBlogPostAuthor;
        ImageView imgAuthor = ViewBindings.findChildViewById(view, id);
        if (imgAuthor == null) throw missing(view, id);
        id = R.id.txtBlogPostAuthor;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) throw missing(view, id);
        id = R.id.txtBlogPostDate;
        TextView counter = ViewBindings.findChildViewById(view, id);
        if (counter == null) throw missing(view, id);
        id = R.id.txtBlogPostDraft;
        TextView txtDraft = ViewBindings.findChildViewById(view, id);
        if (txtDraft == null) throw missing(view, id);
        id = R.id.dividerBlogPostDraft;
        View dividerDraft = ViewBindings.findChildViewById(view, id);
        if (dividerDraft == null) throw missing(view, id);
        id = R.id.txtBlogPostStatus;
        TextView txtStatus = ViewBindings.findChildViewById(view, id);
        if (txtStatus == null) throw missing(view, id);
        id = R.id.imgBlogPostMore;
        ImageView imgMore = ViewBindings.findChildViewById(view, id);
        if (imgMore == null) throw missing(view, id);
        // The root is cast only after all seven lookups succeed. A missing child is therefore
        // reported before a wrong root type.
        return new BlogPostUserInfoBinding((LinearLayout) view, imgAuthor, title, counter, txtDraft, dividerDraft, txtStatus, imgMore);
    }

    /**
     * Resolves the numeric id to its resource name only while building the error.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
