/*
 * Binds a layout whose LinearLayout root holds an image with the id iconBackground and two texts
 * with the ids complain and copy. bind keeps them in public final fields, and getRoot hands back
 * that root.
 */
package etalon.sports.ru.news.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a row or screen layout; bind fails on the first missing view. */
public final class LayoutCommentEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconBackground;

    @NonNull
    public final TextView complain;

    @NonNull
    public final TextView copy;

    private LayoutCommentEditBinding(LinearLayout rootView, ImageView iconBackground, TextView complain, TextView copy) {
        this.rootView = rootView;
        this.iconBackground = iconBackground;
        this.complain = complain;
        this.copy = copy;
    }

    @NonNull
    public static LayoutCommentEditBinding bind(@NonNull View view) {
        // Java evaluates these arguments left to right, so a layout missing several views reports
        // iconBackground first, then complain, then copy. A root that is not a LinearLayout fails
        // its cast with ClassCastException.
        return new LayoutCommentEditBinding((LinearLayout) view, (ImageView) required(view, R.id.iconBackground), (TextView) required(view, R.id.complain), (TextView) required(view, R.id.copy));
    }

    /**
     * Looks one id up below view and returns the view found. On null it throws with the id's
     * resource name, so the message names the view instead of a bare number.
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
