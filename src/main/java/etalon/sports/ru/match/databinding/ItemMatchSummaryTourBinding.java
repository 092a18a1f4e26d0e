/*
 * Wraps an inflated row and keeps direct references to its three TextViews, so callers read fields
 * instead of repeating view lookups. The constructor is private, so bind is the only way to get an
 * instance. bind looks up each id below the root in a fixed order and throws on the first one that
 * is absent. It casts the root itself to LinearLayout, so a root of any other type fails with
 * ClassCastException.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of match_summary_leaders: another match of the round. */
public final class ItemMatchSummaryTourBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView scoreText;
    public final TextView titleText;

    private ItemMatchSummaryTourBinding(LinearLayout rootView, TextView subtitleText, TextView scoreText, TextView titleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemMatchSummaryTourBinding bind(@NonNull View view) {
        // One variable is reused for each lookup, so every throw passes missing the id that just
        // failed.
        int id;
        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw missing(view, id);
        id = R.id.scoreText;
        TextView scoreText = ViewBindings.findChildViewById(view, id);
        if (scoreText == null) throw missing(view, id);
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        return new ItemMatchSummaryTourBinding((LinearLayout) view, subtitleText, scoreText, titleText);
    }

    /**
     * Returns the exception for bind to throw; getResourceName turns the numeric id into its
     * resource name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
