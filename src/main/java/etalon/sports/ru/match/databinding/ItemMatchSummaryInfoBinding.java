/*
 * Binds a LinearLayout root and three TextViews, value, unit and txtReferee, so code can set their
 * text through fields; bind checks them in that order and throws a NullPointerException naming the
 * first one absent.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_summary_info: the tournament, venue and referee lines. */
public final class ItemMatchSummaryInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView value;
    public final TextView unit;
    public final TextView txtReferee;

    /**
     * Private, so an instance exists only after bind has found all three children; the fields are
     * final and are not reassigned after this.
     */
    private ItemMatchSummaryInfoBinding(LinearLayout rootView, TextView value, TextView unit, TextView txtReferee) {
        this.rootView = rootView;
        this.value = value;
        this.unit = unit;
        this.txtReferee = txtReferee;
    }

    @NonNull
    public static ItemMatchSummaryInfoBinding bind(@NonNull View view) {
        int id;
        id = R.id.value;
        TextView value = ViewBindings.findChildViewById(view, id);
        if (value == null) throw missing(view, id);
        id = R.id.unit;
        TextView unit = ViewBindings.findChildViewById(view, id);
        if (unit == null) throw missing(view, id);
        id = R.id.txtReferee;
        TextView txtReferee = ViewBindings.findChildViewById(view, id);
        if (txtReferee == null) throw missing(view, id);
        // The cast to LinearLayout happens only here, after every child is found; a root of
        // another ViewGroup type would throw ClassCastException at this point.
        return new ItemMatchSummaryInfoBinding((LinearLayout) view, value, unit, txtReferee);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
