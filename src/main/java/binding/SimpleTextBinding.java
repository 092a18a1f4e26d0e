/*
 * Binds a layout that consists of a single TextView, exposing it both as the root and as textView.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private SimpleTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; otherwise it is cast
        // to TextView and used for both fields.
        if (view != null) {
            TextView textView = (TextView) view;
            return new SimpleTextBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
