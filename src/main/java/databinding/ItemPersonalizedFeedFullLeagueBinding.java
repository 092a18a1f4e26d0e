/*
 * Holds the image, title and check box of one personalisation row after they are found once by id,
 * so an adapter can set icon, name and checked state directly. bind performs the lookups in field
 * order and stops at the first absent id with a NullPointerException carrying its resource name.
 * It then casts the root to LinearLayout for getRoot.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_personalized_feed_full_league / item_personalized_feed_league: a league or world-football row of the feed personalisation list. */
public final class ItemPersonalizedFeedFullLeagueBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgPersonalized;
    public final TextView tvPersonalizedFullTitle;
    public final CheckBox cbSelveVo;

    private ItemPersonalizedFeedFullLeagueBinding(LinearLayout rootView, ImageView imgPersonalized, TextView tvPersonalizedFullTitle, CheckBox cbSelveVo) {
        this.rootView = rootView;
        this.imgPersonalized = imgPersonalized;
        this.tvPersonalizedFullTitle = tvPersonalizedFullTitle;
        this.cbSelveVo = cbSelveVo;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemPersonalizedFeedFullLeagueBinding bind(@NonNull View view) {
        // Assigned before each lookup so that missing receives the id that failed. With
        // imgPersonalized and cbSelveVo both absent, the message names imgPersonalized.
        int id;
        id = R.id.imgPersonalized;
        ImageView imgPersonalized = ViewBindings.findChildViewById(view, id);
        if (imgPersonalized == null) throw missing(view, id);
        id = R.id.tvPersonalizedFullTitle;
        TextView tvPersonalizedFullTitle = ViewBindings.findChildViewById(view, id);
        if (tvPersonalizedFullTitle == null) throw missing(view, id);
        id = R.id.cbSelveVo;
        CheckBox cbSelveVo = ViewBindings.findChildViewById(view, id);
        if (cbSelveVo == null) throw missing(view, id);
        // Each child has passed its null check by now, so the constructor receives only non-null
        // views. The root cast may still throw ClassCastException.
        return new ItemPersonalizedFeedFullLeagueBinding((LinearLayout) view, imgPersonalized, tvPersonalizedFullTitle, cbSelveVo);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
