/*
 * Holds the main screen's tab container, privacy banner and bottom navigation, found under a
 * LinearLayout root. The banner is an included layout, so bind finds its root view by id and hands
 * it to IncludePrivacyBinding.bind, which looks up the banner's own children. A missing child
 * there fails inside that call.
 */
package etalon.sports.ru.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity_main: the tab container, the privacy banner and the bottom navigation. */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout container;
    public final IncludePrivacyBinding incPrivacy;
    public final BottomNavigationView navigation;

    private ActivityMainBinding(LinearLayout rootView, FrameLayout container, IncludePrivacyBinding incPrivacy,
            BottomNavigationView navigation) {
        this.rootView = rootView;
        this.container = container;
        this.incPrivacy = incPrivacy;
        this.navigation = navigation;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int id;
        id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (container == null) throw missing(view, id);
        id = R.id.lt_privacy;
        // lt_privacy is searched for here, below this root, because the included layout's own bind
        // treats that view as its root and never searches for it.
        View privacy = ViewBindings.findChildViewById(view, id);
        if (privacy == null) throw missing(view, id);
        IncludePrivacyBinding incPrivacy = IncludePrivacyBinding.bind(privacy);
        id = R.id.navigation;
        // The cast throws ClassCastException if the view under this id has another type, while a
        // null result still reaches the check below.
        BottomNavigationView navigation = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
        if (navigation == null) throw missing(view, id);
        return new ActivityMainBinding((LinearLayout) view, container, incPrivacy, navigation);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
