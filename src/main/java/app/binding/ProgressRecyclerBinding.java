/*
 * Binds a ConstraintLayout with an included content sub-layout, a progress bar and a RecyclerView.
 * bind binds the include through IncludeBinding, then looks up progress and recyclerView, throwing
 * a NullPointerException naming the first missing ID. The root view fills both root and
 * contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.IncludeBinding;
import res.ViewIds;

public final class ProgressRecyclerBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final IncludeBinding includedBinding;

    /**
     * Same instance as root, taken from rootView by a cast.
     */
    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    private ProgressRecyclerBinding(
            ConstraintLayout root,
            IncludeBinding includedBinding,
            ConstraintLayout contentLayout,
            ProgressBar progressBar,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static ProgressRecyclerBinding bind(View rootView) {
        int id = ViewIds.includedContentView;
        View includedBinding = ViewBindings.findChildViewById(rootView, id);
        if (includedBinding != null) {
            // The include is bound before progress and recyclerView are checked, so failures
            // inside IncludeBinding.bind surface first.
            IncludeBinding includedBinding_1 = IncludeBinding.bind(
                    includedBinding
            );
            // Cast right after the include lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before progress is searched.
            ConstraintLayout contentLayout = ((ConstraintLayout) (rootView));
            id = ViewIds.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = ViewIds.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // contentLayout is passed for both root and contentLayout.
                    return new ProgressRecyclerBinding(
                            contentLayout,
                            includedBinding_1,
                            contentLayout,
                            progressBar,
                            recyclerView
                    );
                }
            }
        }
        // id names the failing lookup, whichever of includedContentView, progress or recyclerView
        // was assigned last before the null result.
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
