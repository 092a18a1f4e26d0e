package etalon.sports.ru.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_personalized_feed_full_header: the header of the feed personalisation list. */
public final class ItemPersonalizedFeedFullHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    /** The root itself, which holds the list's top padding. */
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;

    private ItemPersonalizedFeedFullHeaderBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.container = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemPersonalizedFeedFullHeaderBinding bind(@NonNull View view) {
        int id;
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        id = R.id.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) throw missing(view, id);
        return new ItemPersonalizedFeedFullHeaderBinding((LinearLayout) view, titleText, subtitleText);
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
