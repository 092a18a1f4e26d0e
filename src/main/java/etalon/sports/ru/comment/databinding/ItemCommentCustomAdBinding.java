/*
 * Gives a comment list's sponsored row one object holding its logo image, title, description and
 * button. bind looks up the four child ids under a LinearLayout root in order, stopping at the
 * first absent one with the exception missing builds. It then casts the root and calls the private
 * constructor. getRoot returns that LinearLayout.
 */
package etalon.sports.ru.comment.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_comment_ad: the sponsor's logo, title, text and call-to-action button in a comment list. */
public final class ItemCommentCustomAdBinding implements ViewBinding {
    /**
     * The root is kept private and reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView imgAvatar;
    public final TextView title;
    public final TextView description;
    public final Button button;

    private ItemCommentCustomAdBinding(LinearLayout rootView, ImageView imgAvatar, TextView title,
                                       TextView description, Button button) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemCommentCustomAdBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so the failure names the absent view. For example,
        // if description is absent, the exception names description and button is never searched.
        int id;
        id = R.id.imgAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) throw missing(view, id);
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(view, id);
        if (description == null) throw missing(view, id);
        id = R.id.button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button == null) throw missing(view, id);
        // The root is cast to LinearLayout after the four lookups, so a root of another class
        // fails last with a ClassCastException.
        return new ItemCommentCustomAdBinding((LinearLayout) view, imgAvatar, title, description, button);
    }

    /**
     * This returns the exception for the caller to throw. The id is rendered by getResourceName as
     * package:id/entry.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * The return type is narrowed to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
