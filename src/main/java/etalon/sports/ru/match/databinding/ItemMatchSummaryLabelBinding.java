/*
 * Wraps a FrameLayout root and its TextView child, reached by R.id.textView, so callers set the
 * label text through a field; bind is the only way to get an instance.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_summary_label: a section label. */
public final class ItemMatchSummaryLabelBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView textView;

    private ItemMatchSummaryLabelBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static ItemMatchSummaryLabelBinding bind(@NonNull View view) {
        int id;
        id = R.id.textView;
        // findChildViewById searches beneath the given view, so the root itself cannot serve as
        // the textView; a null result throws with the resource name.
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) throw missing(view, id);
        return new ItemMatchSummaryLabelBinding((FrameLayout) view, textView);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root passed to bind, typed as FrameLayout.
        return rootView;
    }
}
