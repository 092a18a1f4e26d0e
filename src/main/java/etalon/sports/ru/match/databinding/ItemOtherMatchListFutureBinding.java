/*
 * Holds typed references to six views below a LinearLayout root: four TextViews and two
 * ImageViews. They are the same set as ItemOtherMatchListCanceledBinding plus txtDate. Instances
 * come only from bind, since the constructor is private. bind resolves each id once and throws on
 * the first one missing in field order, and the public final fields never change afterwards.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of future_match: a coming match of the round. */
public final class ItemOtherMatchListFutureBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtDate;
    public final TextView txtTime;
    public final ImageView imgHomeTeam;
    public final TextView txtHomeTeam;
    public final ImageView imgAwayTeam;
    public final TextView txtAwayTeam;

    /**
     * Arguments must line up with the parameters by position; four of them are TextViews, so
     * swapping two still compiles and binds the wrong view.
     */
    private ItemOtherMatchListFutureBinding(LinearLayout rootView, TextView txtDate, TextView txtTime, ImageView imgHomeTeam, TextView txtHomeTeam, ImageView imgAwayTeam, TextView txtAwayTeam) {
        this.rootView = rootView;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
        this.imgHomeTeam = imgHomeTeam;
        this.txtHomeTeam = txtHomeTeam;
        this.imgAwayTeam = imgAwayTeam;
        this.txtAwayTeam = txtAwayTeam;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemOtherMatchListFutureBinding bind(@NonNull View view) {
        int id;
        id = R.id.txtDate;
        // The result type of findChildViewById comes from the assignment, so a view with this id
        // that is not a TextView throws ClassCastException here.
        TextView txtDate = ViewBindings.findChildViewById(view, id);
        if (txtDate == null) throw missing(view, id);
        id = R.id.txtTime;
        TextView txtTime = ViewBindings.findChildViewById(view, id);
        if (txtTime == null) throw missing(view, id);
        id = R.id.imgHomeTeam;
        ImageView imgHomeTeam = ViewBindings.findChildViewById(view, id);
        if (imgHomeTeam == null) throw missing(view, id);
        id = R.id.txtHomeTeam;
        TextView txtHomeTeam = ViewBindings.findChildViewById(view, id);
        if (txtHomeTeam == null) throw missing(view, id);
        id = R.id.imgAwayTeam;
        ImageView imgAwayTeam = ViewBindings.findChildViewById(view, id);
        if (imgAwayTeam == null) throw missing(view, id);
        id = R.id.txtAwayTeam;
        TextView txtAwayTeam = ViewBindings.findChildViewById(view, id);
        if (txtAwayTeam == null) throw missing(view, id);
        // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
        // of another type.
        return new ItemOtherMatchListFutureBinding((LinearLayout) view, txtDate, txtTime, imgHomeTeam, txtHomeTeam, imgAwayTeam, txtAwayTeam);
    }

    /**
     * Only builds the exception; getResourceName puts the id's resource name, not its number, in
     * the message.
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
