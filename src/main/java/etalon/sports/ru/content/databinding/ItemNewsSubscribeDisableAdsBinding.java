/*
 * Binds a LinearLayout-rooted card holding a single subscribe button, failing fast when the
 * button's id is absent from the inflated view.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_news_subscribe_disable_ads: the feed card offering the ad-free subscription. */
public final class ItemNewsSubscribeDisableAdsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button subscribeButton;

    private ItemNewsSubscribeDisableAdsBinding(LinearLayout rootView, Button subscribeButton) {
        this.rootView = rootView;
        this.subscribeButton = subscribeButton;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemNewsSubscribeDisableAdsBinding bind(@NonNull View view) {
        // id is kept in a local so the same value feeds both the lookup and the error message.
        int id;
        id = R.id.subscribeButton;
        Button subscribeButton = ViewBindings.findChildViewById(view, id);
        if (subscribeButton == null) throw missing(view, id);
        // The root cast happens only after the lookup succeeds, so a wrong root type shows up as
        // ClassCastException only when the button exists.
        return new ItemNewsSubscribeDisableAdsBinding((LinearLayout) view, subscribeButton);
    }

    /**
     * Builds, but does not throw, the exception. The resource name comes from the view's
     * Resources, in the form package:id/subscribeButton.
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
