/*
 * Binds a LinearLayout root to one ImageView and three TextViews named first, second and third,
 * exposing each as a final field for filling a row. bind looks them up in the order logoImage,
 * thirdText, firstText, secondText, which differs from the numeric naming, and throws on the first
 * one absent.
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

/** Binding of item_match_summary_live_player_event: a player's event of the timeline. */
public final class ItemMatchSummaryLivePlayerEventBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView logoImage;
    public final TextView thirdText;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * Parameters follow the lookup order, not the numeric order of the names; a call that passed
     * the TextViews as first, second, third would compile and bind the wrong views, since all
     * three share a type.
     */
    private ItemMatchSummaryLivePlayerEventBinding(LinearLayout rootView, ImageView logoImage, TextView thirdText, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.thirdText = thirdText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ItemMatchSummaryLivePlayerEventBinding bind(@NonNull View view) {
        int id;
        id = R.id.logoImage;
        ImageView logoImage = ViewBindings.findChildViewById(view, id);
        if (logoImage == null) throw missing(view, id);
        id = R.id.thirdText;
        TextView thirdText = ViewBindings.findChildViewById(view, id);
        if (thirdText == null) throw missing(view, id);
        id = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) throw missing(view, id);
        id = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) throw missing(view, id);
        return new ItemMatchSummaryLivePlayerEventBinding((LinearLayout) view, logoImage, thirdText, firstText, secondText);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object bind received, now typed as LinearLayout.
        return rootView;
    }
}
