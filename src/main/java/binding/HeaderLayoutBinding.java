/*
 * Binds a header layout whose root is a ConstraintLayout, giving typed access to a top view, two
 * image views and four text views. The static bind looks each child up by resource ID in a fixed
 * order and hands all of them to the private constructor. The first missing ID aborts the call
 * with an exception naming it. PlayerLayoutBinding builds one of these for its included header.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.blogs.R;

public final class HeaderLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView buttonCount;

    @NonNull
    public final ImageView icon;

    /**
     * Set to the view passed to bind, cast to ConstraintLayout, and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView timer;

    @NonNull
    public final TextView title;

    /**
     * Typed only as View, so callers get no widget-specific methods and bind performs no cast on
     * it.
     */
    @NonNull
    public final View viewTop;

    /**
     * Lookup order is view_top, icon, share, title, subtitle, timer, button_count; a layout
     * missing both icon and timer reports icon, since checking stops at the first miss.
     */
    @NonNull
    public static HeaderLayoutBinding bind(@NonNull View view) {
        // Receives the ID of whichever child was not found and is read only just before throwing.
        int i;
        int viewTopId = R.id.view_top;
        View viewTopView = ViewBindings.findChildViewById(view, viewTopId);
        if (viewTopView != null) {
            int iconId = R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, iconId);
            if (imageView != null) {
                int shareId = R.id.share;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, shareId);
                if (imageView2 != null) {
                    int titleId = R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, titleId);
                    if (textView != null) {
                        int subtitleId = R.id.subtitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, subtitleId);
                        if (textView2 != null) {
                            int timerId = R.id.timer;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, timerId);
                            if (textView3 != null) {
                                int buttonCountId = R.id.button_count;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, buttonCountId);
                                if (textView4 != null) {
                                    // The root cast happens only after all seven children are
                                    // found, so a root of the wrong class is reported with
                                    // ClassCastException instead of the missing-view message.
                                    return new HeaderLayoutBinding((ConstraintLayout) view, viewTopView, imageView, imageView2, textView, textView2, textView3, textView4);
                                }
                                i = buttonCountId;
                            } else {
                                i = timerId;
                            }
                        } else {
                            i = subtitleId;
                        }
                    } else {
                        i = titleId;
                    }
                } else {
                    i = shareId;
                }
            } else {
                i = iconId;
            }
        } else {
            i = viewTopId;
        }
        // Shared failure path: the stored ID is resolved to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private HeaderLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.viewTop = view;
        this.icon = imageView;
        this.share = imageView2;
        this.title = textView;
        this.subtitle = textView2;
        this.timer = textView3;
        this.buttonCount = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
