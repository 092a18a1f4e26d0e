/*
 * Gives the head-to-head totals block typed, final references to both team logos, three ring
 * progress bars from the circularprogressbar library, two labels and a footnote. It takes them
 * from a view that already holds the layout. bind finds each child by id in field order, throws a
 * NullPointerException naming the first absent one, then calls the private constructor. getRoot
 * returns the root cast to LinearLayout, and the fields are set once and never reassigned.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_head_to_head_total_stat: the head-to-head totals: wins, draws and wins as rings. */
public final class ItemHeadToHeadTotalStatBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgHomeLogo;
    /**
     * Field and lookup order do not follow the numbers in the names: thirdCircle is searched
     * second, firstCircle fourth and secondCircle sixth.
     */
    public final CircularProgressBar thirdCircle;
    public final TextView footnote;
    public final CircularProgressBar firstCircle;
    public final TextView firstLabel;
    public final CircularProgressBar secondCircle;
    public final TextView thirdLabel;
    public final ImageView imgAwayLogo;

    private ItemHeadToHeadTotalStatBinding(LinearLayout rootView, ImageView imgHomeLogo, CircularProgressBar thirdCircle, TextView footnote, CircularProgressBar firstCircle, TextView firstLabel, CircularProgressBar secondCircle, TextView thirdLabel, ImageView imgAwayLogo) {
        this.rootView = rootView;
        this.imgHomeLogo = imgHomeLogo;
        this.thirdCircle = thirdCircle;
        this.footnote = footnote;
        this.firstCircle = firstCircle;
        this.firstLabel = firstLabel;
        this.secondCircle = secondCircle;
        this.thirdLabel = thirdLabel;
        this.imgAwayLogo = imgAwayLogo;
    }

    /**
     * Checks stop at the first absent view: if firstCircle is absent, imgHomeLogo, thirdCircle and
     * footnote have already been found, the fourth check throws, and the last four are never
     * searched.
     */
    @NonNull
    public static ItemHeadToHeadTotalStatBinding bind(@NonNull View view) {
        int id;
        id = R.id.imgHomeLogo;
        ImageView imgHomeLogo = ViewBindings.findChildViewById(view, id);
        if (imgHomeLogo == null) throw missing(view, id);
        id = R.id.thirdCircle;
        // The result is cast to CircularProgressBar at assignment, so a view with this id but of
        // another class throws ClassCastException rather than reaching missing().
        CircularProgressBar thirdCircle = ViewBindings.findChildViewById(view, id);
        if (thirdCircle == null) throw missing(view, id);
        id = R.id.footnote;
        TextView footnote = ViewBindings.findChildViewById(view, id);
        if (footnote == null) throw missing(view, id);
        id = R.id.firstCircle;
        CircularProgressBar firstCircle = ViewBindings.findChildViewById(view, id);
        if (firstCircle == null) throw missing(view, id);
        id = R.id.firstLabel;
        TextView firstLabel = ViewBindings.findChildViewById(view, id);
        if (firstLabel == null) throw missing(view, id);
        id = R.id.secondCircle;
        CircularProgressBar secondCircle = ViewBindings.findChildViewById(view, id);
        if (secondCircle == null) throw missing(view, id);
        id = R.id.thirdLabel;
        TextView thirdLabel = ViewBindings.findChildViewById(view, id);
        if (thirdLabel == null) throw missing(view, id);
        id = R.id.imgAwayLogo;
        ImageView imgAwayLogo = ViewBindings.findChildViewById(view, id);
        if (imgAwayLogo == null) throw missing(view, id);
        // A root that is not a LinearLayout throws ClassCastException here, after all eight
        // children were found.
        return new ItemHeadToHeadTotalStatBinding((LinearLayout) view, imgHomeLogo, thirdCircle, footnote, firstCircle, firstLabel, secondCircle, thirdLabel, imgAwayLogo);
    }

    /**
     * getResourceName supplies the id's full name for the message, and throws
     * Resources.NotFoundException itself for an id these resources lack.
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
