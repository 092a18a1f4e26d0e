/*
 * Binds a ConstraintLayout root to two Flow helpers and two LinearLayouts so code can reach them
 * as fields. bind finds firstFlow, secondFlow, firstLayout and secondLayout in that order, throws
 * a NullPointerException naming the first one absent, and only then casts the root. getRoot
 * returns it typed as ConstraintLayout.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of match_summary_penalty_shootout: the shoot-out: a row of kick marks and the takers of each side. */
public final class ItemMatchSummaryPenaltyShootoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Flow is a ConstraintLayout helper that positions the views its reference list names; it is
     * itself a View, which is why the generic child lookup can return it.
     */
    public final Flow firstFlow;
    public final Flow secondFlow;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    private ItemMatchSummaryPenaltyShootoutBinding(ConstraintLayout rootView, Flow firstFlow, Flow secondFlow, LinearLayout firstLayout, LinearLayout secondLayout) {
        this.rootView = rootView;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    @NonNull
    public static ItemMatchSummaryPenaltyShootoutBinding bind(@NonNull View view) {
        int id;
        id = R.id.firstFlow;
        Flow firstFlow = ViewBindings.findChildViewById(view, id);
        if (firstFlow == null) throw missing(view, id);
        id = R.id.secondFlow;
        Flow secondFlow = ViewBindings.findChildViewById(view, id);
        if (secondFlow == null) throw missing(view, id);
        id = R.id.firstLayout;
        LinearLayout firstLayout = ViewBindings.findChildViewById(view, id);
        if (firstLayout == null) throw missing(view, id);
        id = R.id.secondLayout;
        LinearLayout secondLayout = ViewBindings.findChildViewById(view, id);
        if (secondLayout == null) throw missing(view, id);
        // The root must be a ConstraintLayout, the only parent in which the Flow helpers lay out
        // views; any other root type fails this cast with ClassCastException.
        return new ItemMatchSummaryPenaltyShootoutBinding((ConstraintLayout) view, firstFlow, secondFlow, firstLayout, secondLayout);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
