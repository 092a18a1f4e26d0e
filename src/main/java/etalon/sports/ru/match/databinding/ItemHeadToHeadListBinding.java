/*
 * Gives a head-to-head row typed, final references to its caption, the two team logos and three
 * text fields between them, taken from a view that already holds the layout. bind finds each child
 * by id in field order and throws a NullPointerException naming the first absent one. Otherwise it
 * passes all six to the private constructor, and getRoot returns the root cast to LinearLayout.
 * Nothing is looked up again after bind.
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

/** Binding of item_head_to_head_list: a past meeting of the two teams. */
public final class ItemHeadToHeadListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView captionText;
    public final ImageView imgHomeLogo;
    public final TextView txtHomePenalty;
    public final TextView valueThree;
    public final TextView txtAwayPenalty;
    public final ImageView imgAwayLogo;

    private ItemHeadToHeadListBinding(LinearLayout rootView, TextView captionText, ImageView imgHomeLogo, TextView txtHomePenalty, TextView valueThree, TextView txtAwayPenalty, ImageView imgAwayLogo) {
        this.rootView = rootView;
        this.captionText = captionText;
        this.imgHomeLogo = imgHomeLogo;
        this.txtHomePenalty = txtHomePenalty;
        this.valueThree = valueThree;
        this.txtAwayPenalty = txtAwayPenalty;
        this.imgAwayLogo = imgAwayLogo;
    }

    /**
     * Looks up the six children in field order; for example, with captionText and imgHomeLogo
     * found but txtHomePenalty absent, the third check throws and the remaining three are never
     * searched.
     */
    @NonNull
    public static ItemHeadToHeadListBinding bind(@NonNull View view) {
        int id;
        id = R.id.captionText;
        // The generic lookup is cast to the local's type, so a child with this id but another
        // class throws ClassCastException rather than being reported as missing.
        TextView captionText = ViewBindings.findChildViewById(view, id);
        if (captionText == null) throw missing(view, id);
        id = R.id.imgHomeLogo;
        ImageView imgHomeLogo = ViewBindings.findChildViewById(view, id);
        if (imgHomeLogo == null) throw missing(view, id);
        id = R.id.txtHomePenalty;
        TextView txtHomePenalty = ViewBindings.findChildViewById(view, id);
        if (txtHomePenalty == null) throw missing(view, id);
        id = R.id.valueThree;
        TextView valueThree = ViewBindings.findChildViewById(view, id);
        if (valueThree == null) throw missing(view, id);
        id = R.id.txtAwayPenalty;
        TextView txtAwayPenalty = ViewBindings.findChildViewById(view, id);
        if (txtAwayPenalty == null) throw missing(view, id);
        id = R.id.imgAwayLogo;
        ImageView imgAwayLogo = ViewBindings.findChildViewById(view, id);
        if (imgAwayLogo == null) throw missing(view, id);
        // The root is cast last, so a root that is not a LinearLayout fails with
        // ClassCastException only after all six children were found.
        return new ItemHeadToHeadListBinding((LinearLayout) view, captionText, imgHomeLogo, txtHomePenalty, valueThree, txtAwayPenalty, imgAwayLogo);
    }

    /**
     * Names the absent id through getResourceName, which throws Resources.NotFoundException itself
     * for an id these resources do not know.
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
