/*
 * Binds the comments screen through its private constructor, which looks up each view with a
 * generic find that throws on a missing id. layoutRoot and getRoot() give the same FrameLayout,
 * and the zero-state layout is wrapped in a nested ViewBinding that exposes only its root.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.x90live.fcbarcelona2018.R;

/**
 * Typed handles to fragment_comments: a user's comments with their refresh, the progress, the
 * empty text and the zero state.
 */
public final class FragmentCommentsBinding implements ViewBinding {

    private final FrameLayout root;
    public final FrameLayout layoutRoot;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerComments;
    public final ProgressBar progress;
    public final TextView txtEmptyTextComments;
    public final ZeroState layoutZeroState;

    /**
     * Lookups run in field order, so the first missing id is the one reported; the root is cast
     * before any lookup.
     */
    private FragmentCommentsBinding(View root) {
        this.root = (FrameLayout) root;
        layoutRoot = (FrameLayout) root;
        swipeRefresh = find(root, R.id.swipeRefresh);
        recyclerComments = find(root, R.id.recyclerComments);
        progress = find(root, R.id.progress);
        txtEmptyTextComments = find(root, R.id.txtEmptyTextComments);
        layoutZeroState = new ZeroState(find(root, R.id.layoutZeroState));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Plain View.findViewById also checks the root itself and searches the whole tree under
        // it.
        View view = root.findViewById(id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Unchecked: the type comes from the assigned field, so a view of another class fails with
        // a ClassCastException at the assignment, not here.
        return (T) view;
    }

    public static FragmentCommentsBinding bind(View rootView) {
        return new FragmentCommentsBinding(rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** The included zero state (layout_zero_state). */
    public static final class ZeroState implements ViewBinding {
        private final View root;

        ZeroState(View root) {
            this.root = root;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
