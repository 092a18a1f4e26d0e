/*
 * Holds the four views of a club row (a picture, two texts and a check box) found once under a
 * LinearLayout root, so callers read fields instead of searching the view tree again. bind is the
 * only way to build it, since the constructor is private and only stores what bind found.
 */
package etalon.sports.ru.feed.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_personalized_feed_full_club: a club row of the feed personalisation list. */
public final class ItemPersonalizedFeedFullClubBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView clubImage;
    public final TextView titleText;
    public final TextView countryText;
    public final CheckBox checkButton;

    private ItemPersonalizedFeedFullClubBinding(LinearLayout rootView, ImageView clubImage, TextView titleText, TextView countryText, CheckBox checkButton) {
        this.rootView = rootView;
        this.clubImage = clubImage;
        this.titleText = titleText;
        this.countryText = countryText;
        this.checkButton = checkButton;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemPersonalizedFeedFullClubBinding bind(@NonNull View view) {
        // id is reused for each lookup so that a failing check hands missing the id that was just
        // searched for.
        int id;
        id = R.id.clubImage;
        ImageView clubImage = ViewBindings.findChildViewById(view, id);
        if (clubImage == null) throw missing(view, id);
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) throw missing(view, id);
        id = R.id.countryText;
        TextView countryText = ViewBindings.findChildViewById(view, id);
        if (countryText == null) throw missing(view, id);
        id = R.id.checkButton;
        CheckBox checkButton = ViewBindings.findChildViewById(view, id);
        if (checkButton == null) throw missing(view, id);
        // The root is cast only after all four children are found, so a root that is not a
        // LinearLayout fails with a ClassCastException rather than the missing-view error.
        return new ItemPersonalizedFeedFullClubBinding((LinearLayout) view, clubImage, titleText, countryText, checkButton);
    }

    /**
     * Builds the exception for bind to throw. It names the absent id by its resource name,
     * resolved through the view's resources, rather than by its number.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
