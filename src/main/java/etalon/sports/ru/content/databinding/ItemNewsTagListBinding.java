/*
 * Binds a FrameLayout-rooted row that wraps a Material ChipGroup for a news item's tags. bind
 * resolves the group by id and throws a NullPointerException naming the id when it is absent.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of ItemNewsTagListBinding; bind fails on the first missing view. */
public final class ItemNewsTagListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the group is bound; any chips inside it are not fields of this binding.
     */
    @NonNull
    public final ChipGroup tagsContainer;

    private ItemNewsTagListBinding(FrameLayout rootView, ChipGroup tagsContainer) {
        this.rootView = rootView;
        this.tagsContainer = tagsContainer;
    }

    @NonNull
    public static ItemNewsTagListBinding bind(@NonNull View view) {
        // Root cast first, then lookup. A tagsContainer id on a view of another type fails with
        // ClassCastException rather than the missing-view error.
        return new ItemNewsTagListBinding((FrameLayout) view, (ChipGroup) required(view, R.id.tagsContainer));
    }

    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
