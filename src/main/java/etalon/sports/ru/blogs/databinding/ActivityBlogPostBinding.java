/*
 * Binds a screen layout whose root is a CoordinatorLayout. bind walks a fixed list of ids and
 * fetches each child through required, then casts it to its widget type. The two included
 * sub-layouts, ltEdit and ltZero, go to their own binding classes. Each call to bind performs a
 * fresh set of lookups; nothing is cached between calls.
 */
package etalon.sports.ru.blogs.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import etalon.sports.ru.blogs.other.ProgressBlockView;
import etalon.sports.ru.match.databinding.ViewZeroBinding;
import etalon.sports.ru.news.databinding.LayoutCommentEditBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a row or screen layout; bind fails on the first missing view. */
public final class ActivityBlogPostBinding implements ViewBinding {
    /**
     * Holds the same object as ltRoot, because both come from the one view given to bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout ltRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final FrameLayout ltWeb;

    @NonNull
    public final WebView web;

    @NonNull
    public final ImageView imgCross;

    @NonNull
    public final FrameLayout ltContainer;

    @NonNull
    public final LinearLayout layoutComment;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final EditText editComment;

    @NonNull
    public final ImageView imgSend;

    @NonNull
    public final ProgressBar progressCreate;

    /**
     * This is a binding, not a view. Its fields come from LayoutCommentEditBinding.bind applied to
     * the child with id ltEdit.
     */
    @NonNull
    public final LayoutCommentEditBinding ltEdit;

    @NonNull
    public final TextView txtBlockTime;

    @NonNull
    public final ProgressBlockView progressBlock;

    @NonNull
    public final ViewZeroBinding ltZero;

    private ActivityBlogPostBinding(CoordinatorLayout rootView, CoordinatorLayout ltRoot, Toolbar toolbar, SwipeRefreshLayout swipeRefresh, RecyclerView rvContent, FrameLayout ltWeb, WebView web, ImageView imgCross, FrameLayout ltContainer, LinearLayout layoutComment, ImageView imgAvatar, EditText editComment, ImageView imgSend, ProgressBar progressCreate, LayoutCommentEditBinding ltEdit, TextView txtBlockTime, ProgressBlockView progressBlock, ViewZeroBinding ltZero) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.rvContent = rvContent;
        this.ltWeb = ltWeb;
        this.web = web;
        this.imgCross = imgCross;
        this.ltContainer = ltContainer;
        this.layoutComment = layoutComment;
        this.imgAvatar = imgAvatar;
        this.editComment = editComment;
        this.imgSend = imgSend;
        this.progressCreate = progressCreate;
        this.ltEdit = ltEdit;
        this.txtBlockTime = txtBlockTime;
        this.progressBlock = progressBlock;
        this.ltZero = ltZero;
    }

    @NonNull
    public static ActivityBlogPostBinding bind(@NonNull View view) {
        // Java evaluates these arguments left to right, so the lookups run in the written order,
        // toolbar first and ltZero last, and the first absent id stops the rest. Each cast throws
        // ClassCastException if the view under that id has another type. The root casts come
        // first, so a root that is not a CoordinatorLayout fails before any lookup.
        return new ActivityBlogPostBinding((CoordinatorLayout) view, (CoordinatorLayout) view, (Toolbar) required(view, R.id.toolbar), (SwipeRefreshLayout) required(view, R.id.swipeRefresh), (RecyclerView) required(view, R.id.rvContent), (FrameLayout) required(view, R.id.ltWeb), (WebView) required(view, R.id.web), (ImageView) required(view, R.id.imgCross), (FrameLayout) required(view, R.id.ltContainer), (LinearLayout) required(view, R.id.layoutComment), (ImageView) required(view, R.id.imgAvatar), (EditText) required(view, R.id.editComment), (ImageView) required(view, R.id.imgSend), (ProgressBar) required(view, R.id.progressCreate), LayoutCommentEditBinding.bind(required(view, R.id.ltEdit)), (TextView) required(view, R.id.txtBlockTime), (ProgressBlockView) required(view, R.id.progressBlock), ViewZeroBinding.bind(required(view, R.id.ltZero)));
    }

    /**
     * The shared lookup for every id in bind. It returns the child, or throws a
     * NullPointerException whose message resolves the id to its resource name, for example one
     * ending in id/rvContent.
     */
    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
