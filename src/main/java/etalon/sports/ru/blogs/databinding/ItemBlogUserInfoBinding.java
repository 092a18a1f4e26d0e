/*
 * Binds an author row under a LinearLayout root: image, title, counter, status, overflow image,
 * draft text and divider. bind fetches each one through required, using an id that matches its
 * field name. The lookups run in the order of the constructor's parameters.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a row or screen layout; bind fails on the first missing view. */
public final class ItemBlogUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgAuthor;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final TextView txtDraft;

    /**
     * Declared as View, so the cast in bind accepts any widget with id dividerDraft.
     */
    @NonNull
    public final View dividerDraft;

    private ItemBlogUserInfoBinding(LinearLayout rootView, ImageView imgAuthor, TextView title, TextView counter, TextView txtStatus, ImageView imgMore, TextView txtDraft, View dividerDraft) {
        this.rootView = rootView;
        this.imgAuthor = imgAuthor;
        this.title = title;
        this.counter = counter;
        this.txtStatus = txtStatus;
        this.imgMore = imgMore;
        this.txtDraft = txtDraft;
        this.dividerDraft = dividerDraft;
    }

    @NonNull
    public static ItemBlogUserInfoBinding bind(@NonNull View view) {
        // The lookup order, imgAuthor through dividerDraft, decides which id the exception names
        // when several are absent. Each narrowing cast throws ClassCastException on a widget of
        // another type.
        return new ItemBlogUserInfoBinding((LinearLayout) view, (ImageView) required(view, R.id.imgAuthor), (TextView) required(view, R.id.title), (TextView) required(view, R.id.counter), (TextView) required(view, R.id.txtStatus), (ImageView) required(view, R.id.imgMore), (TextView) required(view, R.id.txtDraft), (View) required(view, R.id.dividerDraft));
    }

    /**
     * Returns the found child. The exception message resolves the id through the view's Resources,
     * for example to a name ending in id/txtStatus.
     */
    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
