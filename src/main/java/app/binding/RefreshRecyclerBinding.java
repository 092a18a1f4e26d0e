/*
 * Binds a ConstraintLayout screen with an included sub-layout, a tab header, a RecyclerView inside
 * a swipe-to-refresh container, and a toolbar. bind builds the two nested bindings, IncludeBinding
 * and TabHeaderBinding, from the views found under includedView and tabHeader, then looks up
 * listRecyclerView, swipeRefresh and toolbar. The first missing ID ends the chain with a
 * NullPointerException naming it. The root view fills both root and contentLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.IncludeBinding;
import res.ViewIds;

public final class RefreshRecyclerBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final IncludeBinding includedBinding;

    public final ConstraintLayout contentLayout;

    /**
     * Nested binding for the tab header, built by TabHeaderBinding.bind from the view found under
     * ViewIds.tabHeader.
     */
    public final TabHeaderBinding headerBinding;

    public final RecyclerView recyclerView;

    /**
     * A child of the root found under swipeRefresh, so it is a separate object from root and
     * contentLayout.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    private RefreshRecyclerBinding(
            ConstraintLayout root,
            IncludeBinding includedBinding,
            ConstraintLayout contentLayout,
            TabHeaderBinding headerBinding,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            Toolbar toolbar
    ) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public static RefreshRecyclerBinding bind(View rootView) {
        int id = ViewIds.includedView;
        View includedBinding = ViewBindings.findChildViewById(rootView, id);
        if (includedBinding != null) {
            IncludeBinding includedBinding_1 = IncludeBinding.bind(
                    includedBinding
            );
            // Cast before tabHeader is searched, so a root of another type throws
            // ClassCastException right after the include is bound.
            ConstraintLayout contentLayout = ((ConstraintLayout) (rootView));
            id = ViewIds.tabHeader;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding != null) {
                // Nested bindings are built as soon as their container view is found, so any
                // failure inside TabHeaderBinding.bind surfaces before listRecyclerView is
                // checked.
                TabHeaderBinding headerBinding_1 = TabHeaderBinding.bind(
                        headerBinding
                );
                id = ViewIds.listRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.swipeRefresh;
                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        id = ViewIds.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new RefreshRecyclerBinding(
                                    contentLayout,
                                    includedBinding_1,
                                    contentLayout,
                                    headerBinding_1,
                                    recyclerView,
                                    refreshLayout,
                                    toolbar
                            );
                        }
                    }
                }
            }
        }
        // id holds the last ID assigned before a null lookup, for example ViewIds.swipeRefresh
        // when the recycler exists but the refresh container does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId
        ));
    }


    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
