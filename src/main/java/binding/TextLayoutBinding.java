/*
 * Binds a layout with a LinearLayout root and one required TextView child, found by R.id.tv_text
 * and exposed through the field rv.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.blogs.R;

public final class TextLayoutBinding implements ViewBinding {

    /**
     * Holds the child found under R.id.tv_text.
     */
    @NonNull
    public final TextView rv;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static TextLayoutBinding bind(@NonNull View view) {
        int i = R.id.tv_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            // The root is cast only after the child is found; a missing child throws below with
            // the ID's resource name instead.
            return new TextLayoutBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private TextLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.rv = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
