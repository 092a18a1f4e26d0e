/*
 * Gives a comment's reply-thread screen one object holding its toolbar, refreshable list, input
 * row and three included sections. bind resolves twelve child ids under a CoordinatorLayout root
 * in a fixed order. Each included section, meaning progress, zeroState and ltEdit, is wrapped in
 * its own binding right after its view is found. Any absent id ends bind with the exception
 * missing builds. The root itself is stored only as ltRoot, which getRoot returns.
 */
package etalon.sports.ru.comment.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/**
 * Binding of fragment_comment_child_list: a comment's reply thread, with the list, its progress
 * and error states, and the input with the signed-in user's avatar, the reply/edit bar and the ban
 * notice.
 */
public final class FragmentCommentChildListBinding implements ViewBinding {
    /**
     * There is no separate rootView field; ltRoot is both the public root and what getRoot
     * returns.
     */
    public final CoordinatorLayout ltRoot;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvComment;
    public final LinearLayout layoutComment;
    public final TextView tvBanText;
    public final ImageView imgAvatar;
    public final EditText editComment;
    public final ImageView imgSend;
    public final ProgressBar progressCreate;
    /**
     * progress and zeroState use the same binding class, but each wraps its own subtree found
     * under a different id, so they are distinct instances.
     */
    public final ViewContainerBinding progress;
    public final ViewContainerBinding zeroState;
    /**
     * This is a PopupMenuItemBinding wrapping the view found under the ltEdit id.
     */
    public final PopupMenuItemBinding ltEdit;

    private FragmentCommentChildListBinding(CoordinatorLayout ltRoot, Toolbar toolbar, SwipeRefreshLayout swipeRefresh, RecyclerView rvComment, LinearLayout layoutComment, TextView tvBanText, ImageView imgAvatar, EditText editComment, ImageView imgSend, ProgressBar progressCreate, ViewContainerBinding progress, ViewContainerBinding zeroState, PopupMenuItemBinding ltEdit) {
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.rvComment = rvComment;
        this.layoutComment = layoutComment;
        this.tvBanText = tvBanText;
        this.imgAvatar = imgAvatar;
        this.editComment = editComment;
        this.imgSend = imgSend;
        this.progressCreate = progressCreate;
        this.progress = progress;
        this.zeroState = zeroState;
        this.ltEdit = ltEdit;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentCommentChildListBinding bind(@NonNull View view) {
        // findChildViewById is generic, so the result takes the variable's type without an
        // explicit cast. A view of the wrong class still fails with a ClassCastException at the
        // assignment. id is reassigned before each lookup so that missing names the absent view.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
        if (swipeRefresh == null) throw missing(view, id);
        id = R.id.rvComment;
        RecyclerView rvComment = ViewBindings.findChildViewById(view, id);
        if (rvComment == null) throw missing(view, id);
        id = R.id.layoutComment;
        LinearLayout layoutComment = ViewBindings.findChildViewById(view, id);
        if (layoutComment == null) throw missing(view, id);
        id = R.id.tvBanText;
        TextView tvBanText = ViewBindings.findChildViewById(view, id);
        if (tvBanText == null) throw missing(view, id);
        id = R.id.imgAvatar;
        ImageView imgAvatar = ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.editComment;
        EditText editComment = ViewBindings.findChildViewById(view, id);
        if (editComment == null) throw missing(view, id);
        id = R.id.imgSend;
        ImageView imgSend = ViewBindings.findChildViewById(view, id);
        if (imgSend == null) throw missing(view, id);
        id = R.id.progressCreate;
        ProgressBar progressCreate = ViewBindings.findChildViewById(view, id);
        if (progressCreate == null) throw missing(view, id);
        id = R.id.progress;
        View progressView = ViewBindings.findChildViewById(view, id);
        if (progressView == null) throw missing(view, id);
        // The nested binding is built at once, before zeroState and ltEdit are searched. Any
        // exception raised by ViewContainerBinding.bind therefore ends this bind before those
        // lookups run.
        ViewContainerBinding progress = ViewContainerBinding.bind(progressView);
        id = R.id.zeroState;
        View zeroStateView = ViewBindings.findChildViewById(view, id);
        if (zeroStateView == null) throw missing(view, id);
        // This wraps a separate subtree from the one used for progress, even though both use
        // ViewContainerBinding.
        ViewContainerBinding zeroState = ViewContainerBinding.bind(zeroStateView);
        id = R.id.ltEdit;
        View ltEditView = ViewBindings.findChildViewById(view, id);
        if (ltEditView == null) throw missing(view, id);
        PopupMenuItemBinding ltEdit = PopupMenuItemBinding.bind(ltEditView);
        // The root is cast to CoordinatorLayout last, after every child and nested binding exists.
        return new FragmentCommentChildListBinding((CoordinatorLayout) view, toolbar, swipeRefresh, rvComment, layoutComment, tvBanText, imgAvatar, editComment, imgSend, progressCreate, progress, zeroState, ltEdit);
    }

    /**
     * This returns the exception for the caller to throw. getResourceName renders the int id as
     * package:id/entry, for example ending in id/tvBanText.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * This fulfils ViewBinding with the narrowed CoordinatorLayout type, returning the same ltRoot
     * field that callers can also read directly.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return ltRoot;
    }
}
