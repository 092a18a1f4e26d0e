/*
 * Gives the comment list screen one object holding its toolbar, a sort chip group with three
 * chips, a refreshable list, the input row and three included sections. bind resolves fifteen
 * child ids under a CoordinatorLayout root in a fixed order. It wraps progress and containerError
 * in ViewContainerBinding and ltEdit in PopupMenuItemBinding as soon as each view is found. The
 * first absent id ends bind with the exception missing builds. The root is stored only as ltRoot,
 * which getRoot returns.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/**
 * Binding of fragment_comment_thread_list: an item's comments with their sort chips, the list,
 * its progress and error states, and the input with the signed-in user's avatar, the edit bar and
 * the ban notice.
 */
public final class FragmentCommentThreadListBinding implements ViewBinding {
    /**
     * ltRoot is the sole root field and is what getRoot returns.
     */
    public final CoordinatorLayout ltRoot;
    public final Toolbar toolbar;
    /**
     * The group and each of its three chips get separate fields, so callers can check or listen to
     * one chip without searching the group.
     */
    public final ChipGroup sortGroup;
    public final Chip chipBest;
    public final Chip chipNewest;
    public final Chip chipOldest;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvComment;
    public final LinearLayout layoutComment;
    public final TextView tvBan;
    public final ImageView imgAvatar;
    public final EditText editComment;
    public final ImageView imgSend;
    public final ProgressBar progressCreate;
    /**
     * progress and containerError share a binding class but wrap different subtrees, found under
     * different ids.
     */
    public final ViewContainerBinding progress;
    public final ViewContainerBinding containerError;
    /**
     * This is a PopupMenuItemBinding wrapping the view under the ltEdit id.
     */
    public final PopupMenuItemBinding ltEdit;

    private FragmentCommentThreadListBinding(CoordinatorLayout ltRoot, Toolbar toolbar, ChipGroup sortGroup, Chip chipBest, Chip chipNewest, Chip chipOldest, SwipeRefreshLayout swipeRefresh, RecyclerView rvComment, LinearLayout layoutComment, TextView tvBan, ImageView imgAvatar, EditText editComment, ImageView imgSend, ProgressBar progressCreate, ViewContainerBinding progress, ViewContainerBinding containerError, PopupMenuItemBinding ltEdit) {
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.sortGroup = sortGroup;
        this.chipBest = chipBest;
        this.chipNewest = chipNewest;
        this.chipOldest = chipOldest;
        this.swipeRefresh = swipeRefresh;
        this.rvComment = rvComment;
        this.layoutComment = layoutComment;
        this.tvBan = tvBan;
        this.imgAvatar = imgAvatar;
        this.editComment = editComment;
        this.imgSend = imgSend;
        this.progressCreate = progressCreate;
        this.progress = progress;
        this.containerError = containerError;
        this.ltEdit = ltEdit;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentCommentThreadListBinding bind(@NonNull View view) {
        // Lookups run in field order, and id is reassigned each time so that missing names the
        // absent view. For example, if chipNewest is absent, the exception names chipNewest, and
        // chipOldest onward is never searched.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.sortGroup;
        ChipGroup sortGroup = ViewBindings.findChildViewById(view, id);
        if (sortGroup == null) throw missing(view, id);
        id = R.id.chipBest;
        // The chips are searched from the outer root rather than from sortGroup. Because
        // findChildViewById descends the whole tree under the root, a chip nested inside the group
        // is still found.
        Chip chipBest = ViewBindings.findChildViewById(view, id);
        if (chipBest == null) throw missing(view, id);
        id = R.id.chipNewest;
        Chip chipNewest = ViewBindings.findChildViewById(view, id);
        if (chipNewest == null) throw missing(view, id);
        id = R.id.chipOldest;
        Chip chipOldest = ViewBindings.findChildViewById(view, id);
        if (chipOldest == null) throw missing(view, id);
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, id);
        if (swipeRefresh == null) throw missing(view, id);
        id = R.id.rvComment;
        RecyclerView rvComment = ViewBindings.findChildViewById(view, id);
        if (rvComment == null) throw missing(view, id);
        id = R.id.layoutComment;
        LinearLayout layoutComment = ViewBindings.findChildViewById(view, id);
        if (layoutComment == null) throw missing(view, id);
        id = R.id.tvBan;
        TextView tvBan = ViewBindings.findChildViewById(view, id);
        if (tvBan == null) throw missing(view, id);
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
        // The nested binding is built at once, so an exception from ViewContainerBinding.bind
        // stops this bind before containerError and ltEdit are searched.
        ViewContainerBinding progress = ViewContainerBinding.bind(progressView);
        id = R.id.containerError;
        View containerErrorView = ViewBindings.findChildViewById(view, id);
        if (containerErrorView == null) throw missing(view, id);
        ViewContainerBinding containerError = ViewContainerBinding.bind(containerErrorView);
        id = R.id.ltEdit;
        View ltEditView = ViewBindings.findChildViewById(view, id);
        if (ltEditView == null) throw missing(view, id);
        PopupMenuItemBinding ltEdit = PopupMenuItemBinding.bind(ltEditView);
        // The root is cast to CoordinatorLayout only after all fifteen lookups and three nested
        // bindings succeed.
        return new FragmentCommentThreadListBinding((CoordinatorLayout) view, toolbar, sortGroup, chipBest, chipNewest, chipOldest, swipeRefresh, rvComment, layoutComment, tvBan, imgAvatar, editComment, imgSend, progressCreate, progress, containerError, ltEdit);
    }

    /**
     * This returns the exception so callers can throw it. getResourceName renders the id as
     * package:id/entry, for example ending in id/chipBest.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * This fulfils ViewBinding with the narrowed CoordinatorLayout type, returning ltRoot.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return ltRoot;
    }
}
