/*
 * Holds a FrameLayout root and one TextView, detailText, found by bind; an instance exists only
 * after that lookup succeeds, since the constructor is private.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_summary_live_assistant_event: a video assistant referee entry of the timeline. */
public final class ItemMatchSummaryLiveAssistantEventBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView detailText;

    private ItemMatchSummaryLiveAssistantEventBinding(FrameLayout rootView, TextView detailText) {
        this.rootView = rootView;
        this.detailText = detailText;
    }

    @NonNull
    public static ItemMatchSummaryLiveAssistantEventBinding bind(@NonNull View view) {
        int id;
        id = R.id.detailText;
        // Because the search starts at the root's children, a root that is not a ViewGroup yields
        // null here and so also ends in the missing-view exception rather than a cast failure.
        TextView detailText = ViewBindings.findChildViewById(view, id);
        if (detailText == null) throw missing(view, id);
        return new ItemMatchSummaryLiveAssistantEventBinding((FrameLayout) view, detailText);
    }

    /**
     * The message uses the resource name, not the raw int, so a failure points straight at the
     * layout ID.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
