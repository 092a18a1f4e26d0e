/*
 * Binds a swipe-to-refresh screen layout with a collapsing app bar header, tabs and a pager,
 * turning an already inflated view tree into typed fields. The static bind method is the only way
 * to build an instance: it looks up twenty child views by ID in a fixed order, binds the included
 * sub-layout through IncludeBinding, and passes everything to the private constructor. The first
 * lookup that comes back null stops the chain and becomes a NullPointerException naming that ID.
 * Callers reach the root through getRoot and the children through the public final fields, which
 * never change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import etalon.sports.ru.base.ui.tabs.ScrollableAndFilledTabLayout;
import etalon.sports.ru.other.LeagueGothicRegularTextView;

import common.IncludeBinding;
import res.ViewIds;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout; the
 * class is final and its constructor private, so instances come only from bind.
 */
public final class CollapsingHeaderBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; bind stores the same SwipeRefreshLayout here
     * and in refreshLayout.
     */
    private final SwipeRefreshLayout root;

    /**
     * Nested binding for the included sub-layout, built by IncludeBinding.bind from the view found
     * under ViewIds.includedView before any other lookup runs.
     */
    public final IncludeBinding includedBinding;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final ImageView imageThird;

    public final AppBarLayout appBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final LinearLayout linearFirst;

    public final LinearLayout linearSecond;

    /**
     * Found under ViewIds.progress and typed as a FrameLayout in this layout; the cast in bind
     * throws ClassCastException if the view under that ID is another type.
     */
    public final FrameLayout frameLayout;

    /**
     * Same instance as root, because bind casts rootView itself instead of searching for a child,
     * so either reference controls the same refresh widget.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final ScrollableAndFilledTabLayout tabLayout;

    public final Toolbar toolbar;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    /**
     * Uses the custom LeagueGothicRegularTextView type, so the view under ViewIds.leagueHeaderText
     * must be that class or a subclass for the cast to succeed.
     */
    public final LeagueGothicRegularTextView leagueText;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    public final TextView textSeven;

    /**
     * Last view looked up; bind constructs the instance only once this one is found.
     */
    public final ViewPager viewPager;

    /**
     * Only stores references; bind has already checked that none of them is null, so every field
     * is non-null by construction.
     */
    private CollapsingHeaderBinding(
            SwipeRefreshLayout root,
            IncludeBinding includedBinding,
            ImageView imageFirst,
            ImageView imageSecond,
            ImageView imageThird,
            AppBarLayout appBar,
            CollapsingToolbarLayout collapsingToolbar,
            LinearLayout linearFirst,
            LinearLayout linearSecond,
            FrameLayout frameLayout,
            SwipeRefreshLayout refreshLayout,
            ScrollableAndFilledTabLayout tabLayout,
            Toolbar toolbar,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            LeagueGothicRegularTextView leagueText,
            TextView textFour,
            TextView textFive,
            TextView textSix,
            TextView textSeven,
            ViewPager viewPager
    ) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.frameLayout = frameLayout;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.leagueText = leagueText;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.viewPager = viewPager;
    }

    /**
     * Walks the IDs from includedView to viewPager, each step nested inside the previous null
     * check, and reassigns id before each lookup so that on failure id still holds the ID that was
     * not found. For example, if headerImage and headerExtraImage are present but secondaryImage
     * is missing, id equals ViewIds.secondaryImage when control drops out of the nesting, and the
     * exception names that resource.
     */
    public static CollapsingHeaderBinding bind(View rootView) {
        int id = ViewIds.includedView;
        // findChildViewById searches below the given root, so rootView must be the root of the
        // inflated layout.
        View includedBinding = ViewBindings.findChildViewById(rootView, id);
        if (includedBinding != null) {
            // The include is bound first, so any failure raised inside IncludeBinding.bind
            // surfaces before any header view is looked up.
            IncludeBinding includedBinding_1 = IncludeBinding.bind(
                    includedBinding
            );
            // Every later step repeats this pattern: assign id, look up the view, cast it to the
            // expected widget type, and continue only when the result is non-null.
            id = ViewIds.headerImage;
            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFirst != null) {
                id = ViewIds.headerExtraImage;
                ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageSecond != null) {
                    id = ViewIds.secondaryImage;
                    ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageThird != null) {
                        id = ViewIds.appBar;
                        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (appBar != null) {
                            id = ViewIds.collapsingToolbar;
                            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
                            if (collapsingToolbar != null) {
                                id = ViewIds.headerRow;
                                LinearLayout linearFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (linearFirst != null) {
                                    id = ViewIds.headerSecondRow;
                                    LinearLayout linearSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (linearSecond != null) {
                                        id = ViewIds.progress;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (frameLayout != null) {
                                            // The root doubles as the refresh layout. The cast
                                            // happens here, partway through the chain, so a root
                                            // of the wrong type throws ClassCastException only
                                            // after the nine lookups before it have succeeded.
                                            SwipeRefreshLayout refreshLayout = ((SwipeRefreshLayout) (rootView));
                                            id = ViewIds.tabLayout;
                                            ScrollableAndFilledTabLayout tabLayout = (ScrollableAndFilledTabLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (tabLayout != null) {
                                                id = ViewIds.toolbar;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = ViewIds.headerText;
                                                    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textOne != null) {
                                                        id = ViewIds.titleText;
                                                        TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textTwo != null) {
                                                            id = ViewIds.subtitleText;
                                                            TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textThree != null) {
                                                                id = ViewIds.leagueHeaderText;
                                                                LeagueGothicRegularTextView leagueText = (LeagueGothicRegularTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (leagueText != null) {
                                                                    id = ViewIds.valueText;
                                                                    TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textFour != null) {
                                                                        id = ViewIds.extraText;
                                                                        TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (textFive != null) {
                                                                            id = ViewIds.noteText;
                                                                            TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (textSix != null) {
                                                                                id = ViewIds.captionText;
                                                                                TextView textSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (textSeven != null) {
                                                                                    id = ViewIds.viewPager;
                                                                                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (viewPager != null) {
                                                                                        // refreshLayout is passed twice, as the root and as
                                                                                        // the refreshLayout field, which is why both fields
                                                                                        // hold the same instance.
                                                                                        return new CollapsingHeaderBinding(
                                                                                                refreshLayout,
                                                                                                includedBinding_1,
                                                                                                imageFirst,
                                                                                                imageSecond,
                                                                                                imageThird,
                                                                                                appBar,
                                                                                                collapsingToolbar,
                                                                                                linearFirst,
                                                                                                linearSecond,
                                                                                                frameLayout,
                                                                                                refreshLayout,
                                                                                                tabLayout,
                                                                                                toolbar,
                                                                                                textOne,
                                                                                                textTwo,
                                                                                                textThree,
                                                                                                leagueText,
                                                                                                textFour,
                                                                                                textFive,
                                                                                                textSix,
                                                                                                textSeven,
                                                                                                viewPager
                                                                                        );
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id then holds the last ID assigned, which
        // is the one that failed, and getResourceName turns it into a readable package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId
        ));
    }


    /**
     * Narrows the ViewBinding return type to SwipeRefreshLayout so callers can use refresh methods
     * without a cast.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
