/*
 * Binds the recent notifications screen: the constructor finds the refresh layout, the list and
 * the progress bar, and wraps the state and footer containers in Container bindings. Each lookup
 * throws on a missing id. ltRoot and getRoot() are the same FrameLayout the root was cast to.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.x90live.fcbarcelona2018.R;

/** Typed handles to fragment_recent_notification: the list, its refresh, progress, state and footer. */
public final class FragmentRecentNotificationBinding implements ViewBinding {

    private final FrameLayout root;
    public final FrameLayout ltRoot;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recycler;
    public final ProgressBar progress;
    public final Container stateContainer;
    public final Container footerContainer;

    private FragmentRecentNotificationBinding(View root) {
        this.root = (FrameLayout) root;
        ltRoot = (FrameLayout) root;
        swipeRefresh = find(root, R.id.swipe_refresh);
        recycler = find(root, R.id.recycler);
        progress = find(root, R.id.progress);
        // find infers FrameLayout from the Container constructor, so both included containers must
        // be FrameLayouts or the cast throws.
        stateContainer = new Container(find(root, R.id.state_container));
        footerContainer = new Container(find(root, R.id.footer_container));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Matches the root itself as well as any view below it; a miss throws with the id's
        // resource name instead of returning null.
        View view = root.findViewById(id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }

    public static FragmentRecentNotificationBinding bind(View rootView) {
        return new FragmentRecentNotificationBinding(rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** An included container: the full-screen state or the list's footer. */
    public static final class Container implements ViewBinding {
        private final FrameLayout root;

        /**
         * Package-private: only the enclosing binding creates these.
         */
        Container(FrameLayout root) {
            this.root = root;
        }

        @Override
        public FrameLayout getRoot() {
            return root;
        }
    }
}
