/*
 * Gives typed access to the logo, title and score views of one inflated timeline entry. bind finds
 * each by id below the root and fails with a NullPointerException naming the first id not found.
 * It then wraps the root, cast to LinearLayout, which getRoot hands back.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_summary_live_other_event: a period or final whistle entry of the timeline. */
public final class ItemMatchSummaryLiveOtherEventBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView logoImage;
    public final TextView titleText;
    public final TextView txtScore;

    private ItemMatchSummaryLiveOtherEventBinding(LinearLayout rootView, ImageView logoImage, TextView titleText, TextView txtScore) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.txtScore = txtScore;
    }

    @NonNull
    public static ItemMatchSummaryLiveOtherEventBinding bind(@NonNull View view) {
        int id;
        id = R.id.logoImage;
        ImageView logoImage = ViewBindings.findChildViewById(view, id);
        if (logoImage == null) throw missing(view, id);
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        id = R.id.txtScore;
        TextView txtScore = ViewBindings.findChildViewById(view, id);
        if (txtScore == null) throw missing(view, id);
        // All three lookups have succeeded here; only the root cast can still fail.
        return new ItemMatchSummaryLiveOtherEventBinding((LinearLayout) view, logoImage, titleText, txtScore);
    }

    /**
     * Builds rather than throws the exception, so bind can write throw missing(...).
     * getResourceName turns the int id into its package:type/name form for the message.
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
