/*
 * Binds the user's blog post list screen in one pass: the constructor casts the root, finds seven
 * views in field order and wraps the three state containers in Container bindings. A missing id
 * throws before the fragment gets any handle. ltRoot and getRoot() hand out the same FrameLayout.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import org.x90live.fcbarcelona2018.R;

/**
 * Typed handles to fragment_user_blog_post_list: the posts with their refresh, the progress and the
 * blocking progress over the list, and the error, empty and own-empty state containers.
 */
public final class FragmentUserBlogPostListBinding implements ViewBinding {

    private final FrameLayout root;
    public final FrameLayout ltRoot;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView list;
    public final ProgressBar progress;
    public final FrameLayout progressBlock;
    public final Container containerError;
    public final Container containerZero;
    public final Container containerAuthorized;

    private FragmentUserBlogPostListBinding(View root) {
        this.root = (FrameLayout) root;
        ltRoot = (FrameLayout) root;
        swipeRefresh = find(root, R.id.swipe_refresh);
        list = find(root, R.id.list);
        progress = find(root, R.id.progress);
        // The field type demands a FrameLayout here, not a ProgressBar; a view of another class
        // fails the cast.
        progressBlock = find(root, R.id.progress_block);
        // The three containers are looked up the same way; each must be a FrameLayout, the type
        // Container takes.
        containerError = new Container(find(root, R.id.container_error));
        containerZero = new Container(find(root, R.id.container_zero));
        containerAuthorized = new Container(find(root, R.id.container_authorized));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Also matches the root itself; the first id not found ends binding with a
        // NullPointerException naming it.
        View view = root.findViewById(id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }

    public static FragmentUserBlogPostListBinding bind(View rootView) {
        return new FragmentUserBlogPostListBinding(rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** A state container the screen fills with its zero-state views. */
    public static final class Container implements ViewBinding {
        private final FrameLayout root;

        /**
         * Stores the found container as it is; nothing inside it is looked up.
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
