/*
 * Gives a LinearLayout root's four TextViews, firstText to fourthText, as final fields, bound in
 * one pass by bind. Lookup starts with fourthText and then goes first to third, so when several
 * are absent the exception names fourthText before any other.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_live_substitution: a substitution of the timeline. */
public final class ItemMatchSummaryLiveSubstitutionEventBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView fourthText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * All four parameters are TextView, so the compiler cannot catch a swapped argument; the call
     * in bind must keep fourthText first to match.
     */
    private ItemMatchSummaryLiveSubstitutionEventBinding(LinearLayout rootView, TextView fourthText, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.fourthText = fourthText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Either returns a binding whose four fields are all non-null or throws; no instance with a
     * partly found set of views is made.
     */
    @NonNull
    public static ItemMatchSummaryLiveSubstitutionEventBinding bind(@NonNull View view) {
        int id;
        id = R.id.fourthText;
        TextView fourthText = ViewBindings.findChildViewById(view, id);
        if (fourthText == null) throw missing(view, id);
        id = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) throw missing(view, id);
        id = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) throw missing(view, id);
        id = R.id.thirdText;
        TextView thirdText = ViewBindings.findChildViewById(view, id);
        if (thirdText == null) throw missing(view, id);
        return new ItemMatchSummaryLiveSubstitutionEventBinding((LinearLayout) view, fourthText, firstText, secondText, thirdText);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The unchanged root from bind, typed as LinearLayout.
        return rootView;
    }
}
