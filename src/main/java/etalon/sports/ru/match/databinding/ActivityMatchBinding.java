/*
 * Holds the match screen's toolbar, tab strip, pager, progress bar, ad container and empty-state
 * view under a LinearLayout root. bind checks the six ids in that order and throws at the first
 * one absent. The empty state is an included layout, so its root is found here and its own
 * children are bound by ViewZeroBinding.bind.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import etalon.sports.ru.match.databinding.ViewZeroBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity_match: the match screen: toolbar, tabs, pages, banner. */
public final class ActivityMatchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager pager;
    public final ProgressBar progress;
    public final FrameLayout adContainer;
    public final ViewZeroBinding zeroLayout;

    private ActivityMatchBinding(LinearLayout rootView, Toolbar toolbar, TabLayout tabLayout, ViewPager pager, ProgressBar progress, FrameLayout adContainer, ViewZeroBinding zeroLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.progress = progress;
        this.adContainer = adContainer;
        this.zeroLayout = zeroLayout;
    }

    /**
     * The only way to build this binding. The view passed in must be the inflated layout's root,
     * not a child, since every lookup starts below it.
     */
    @NonNull
    public static ActivityMatchBinding bind(@NonNull View view) {
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) throw missing(view, id);
        id = R.id.pager;
        ViewPager pager = ViewBindings.findChildViewById(view, id);
        if (pager == null) throw missing(view, id);
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) throw missing(view, id);
        id = R.id.adContainer;
        FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
        if (adContainer == null) throw missing(view, id);
        id = R.id.zeroLayout;
        View zeroLayoutView = ViewBindings.findChildViewById(view, id);
        if (zeroLayoutView == null) throw missing(view, id);
        // zeroLayoutView serves only as the included binding's root, so the field stores the
        // binding, not the raw view.
        ViewZeroBinding zeroLayout = ViewZeroBinding.bind(zeroLayoutView);
        // The root is cast to LinearLayout only after every lookup succeeds, and the cast throws
        // ClassCastException for any other root type.
        return new ActivityMatchBinding((LinearLayout) view, toolbar, tabLayout, pager, progress, adContainer, zeroLayout);
    }

    /**
     * Names the absent id by its resource entry name. An id unknown to the view's resources makes
     * getResourceName throw Resources.NotFoundException instead.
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
