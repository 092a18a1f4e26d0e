/*
 * Wraps a layout whose root is itself a RecyclerView; there are no child lookups, so bind only
 * null-checks and casts rootView and stores it as both root and recyclerView.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {

    private final RecyclerView root;

    public final RecyclerView recyclerView;

    private RecyclerBinding(
            RecyclerView root,
            RecyclerView recyclerView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding bind(View rootView) {
        // Casting null does not throw, so without this check a binding with null fields would be
        // created.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView contentLayout = ((RecyclerView) (rootView));
        return new RecyclerBinding(contentLayout, contentLayout);
    }


    @Override
    public RecyclerView getRoot() {
        return root;
    }

}
