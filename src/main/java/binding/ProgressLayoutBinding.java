/*
 * Binds a small layout whose FrameLayout root holds a progress bar and a text view, looking up
 * both by ID and throwing with the resource name of the first one missing.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.blogs.R;

public final class ProgressLayoutBinding implements ViewBinding {

    /**
     * Same object as rootView: bind passes the root FrameLayout for both.
     */
    @NonNull
    public final FrameLayout button;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root of the wrong class fails at once.
        FrameLayout frameLayout = (FrameLayout) view;
        // Starts as the progress bar's ID so that, if it is missing, the failure path already has
        // the right value without an else branch.
        int i = R.id.pb_button;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            int textId = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, textId);
            if (textView != null) {
                return new ProgressLayoutBinding(frameLayout, frameLayout, progressBar, textView);
            }
            i = textId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private ProgressLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.button = frameLayout2;
        this.pb = progressBar;
        this.text = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
