/*
 * Wraps an inflated screen layout whose root is a FrameLayout and exposes its children as typed,
 * final fields, so callers reach them without repeated lookups. The static bind method is the only
 * way to build an instance. It looks up every required child by resource ID in a fixed order,
 * wraps two included sub-layouts in their own binding classes, and passes everything to the
 * private constructor. If any child is absent, bind stops at that point and throws with the
 * resource name of the missing ID, so a binding either exists with every field non-null or is not
 * created at all.
 */
package binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.blogs.R;

import etalon.sports.ru.blogs.other.ProgressBlockView;

import launch.LaunchLayoutBinding;
import me.BannerAdViewBinding;

public final class BlogsLayoutBinding implements ViewBinding {

    /**
     * The root of the bound hierarchy, returned by getRoot; bind sets it to the very view it was
     * given, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Binding object for an included sub-layout rather than a single view; its own children are
     * reached through its fields.
     */
    @NonNull
    public final BannerAdViewBinding bannerAdViewLayout;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivReload;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Also a nested binding, built from the child found under R.id.launch_layout.
     */
    @NonNull
    public final LaunchLayoutBinding launchLayout;

    /**
     * Same FrameLayout object as rootView: bind passes the cast root view twice, once for each of
     * these two fields.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final FrameLayout bannerAdViewContainer;

    @NonNull
    public final ProgressBlockView progressBlock;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ConstraintLayout rvText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView wv;

    /**
     * Builds the binding from a view that must be the root of this layout. Each lookup is guarded
     * by a null check nested inside the previous one, so checking runs in the order the IDs appear
     * here and ends at the first miss. Nothing is cached, so calling it again on the same view
     * repeats every lookup and returns a new object.
     */
    @NonNull
    public static BlogsLayoutBinding bind(@NonNull View view) {
        // Holds the resource ID of the first child found missing; each else branch sets it and the
        // code after the nested ifs uses it for the error message, so it is only read on the
        // failure path.
        int i;
        int bannerId = R.id.banner_ad_view_layout;
        // findChildViewById returns null when no view beneath the root carries this ID, which
        // sends control to the matching else branch.
        View bannerView = ViewBindings.findChildViewById(view, bannerId);
        if (bannerView != null) {
            // The included view is wrapped immediately, before the next lookup, so the nested
            // binding is built even if a later ID turns out to be missing and the whole call then
            // throws.
            BannerAdViewBinding bannerAdViewBinding = BannerAdViewBinding.bind(bannerView);
            int searchId = R.id.et_search;
            // The cast on each lookup assumes the layout declares the matching widget type; a view
            // of another class under this ID would fail with ClassCastException rather than the
            // missing-view exception.
            EditText editText = (EditText) ViewBindings.findChildViewById(view, searchId);
            if (editText != null) {
                int closeId = R.id.iv_close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, closeId);
                if (imageView != null) {
                    int reloadId = R.id.iv_reload;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, reloadId);
                    if (imageView2 != null) {
                        int shareId = R.id.iv_share;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, shareId);
                        if (imageView3 != null) {
                            int contentId = R.id.layout_content;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, contentId);
                            if (constraintLayout != null) {
                                int coordinatorId = R.id.coordinator;
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, coordinatorId);
                                if (coordinatorLayout != null) {
                                    int launchId = R.id.launch_layout;
                                    View launchView = ViewBindings.findChildViewById(view, launchId);
                                    if (launchView != null) {
                                        LaunchLayoutBinding launchLayoutBinding = LaunchLayoutBinding.bind(launchView);
                                        // The root itself needs no lookup; it is cast here, after
                                        // the launch layout is found, so a root that is not a
                                        // FrameLayout is only detected once all earlier IDs have
                                        // matched.
                                        FrameLayout frameLayout = (FrameLayout) view;
                                        int containerId = R.id.banner_ad_view_container;
                                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, containerId);
                                        if (frameLayout2 != null) {
                                            int progressBlockId = R.id.progress_block;
                                            ProgressBlockView progressBlockView = (ProgressBlockView) ViewBindings.findChildViewById(view, progressBlockId);
                                            if (progressBlockView != null) {
                                                int pbId = R.id.pb;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, pbId);
                                                if (progressBar != null) {
                                                    int rvId = R.id.rv;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, rvId);
                                                    if (recyclerView != null) {
                                                        int rvTextId = R.id.rv_text;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, rvTextId);
                                                        if (constraintLayout2 != null) {
                                                            int swipeId = R.id.swipe_refresh;
                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, swipeId);
                                                            if (swipeRefreshLayout != null) {
                                                                int toolbarId = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, toolbarId);
                                                                if (toolbar != null) {
                                                                    int titleId = R.id.tv_title;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, titleId);
                                                                    if (textView != null) {
                                                                        int wvId = R.id.wv;
                                                                        WebView webView = (WebView) ViewBindings.findChildViewById(view, wvId);
                                                                        if (webView != null) {
                                                                            // Argument order must match the constructor's
                                                                            // parameter list: frameLayout appears twice, as
                                                                            // rootView and as layoutRoot, and the remaining
                                                                            // children follow in field order.
                                                                            return new BlogsLayoutBinding(frameLayout, bannerAdViewBinding, editText, imageView, imageView2, imageView3, constraintLayout, coordinatorLayout, launchLayoutBinding, frameLayout, frameLayout2, progressBlockView, progressBar, recyclerView, constraintLayout2, swipeRefreshLayout, toolbar, textView, webView);
                                                                        }
                                                                        // Reached when every lookup succeeded except the
                                                                        // last one; the web view ID becomes the one
                                                                        // reported.
                                                                        i = wvId;
                                                                    } else {
                                                                        i = titleId;
                                                                    }
                                                                } else {
                                                                    i = toolbarId;
                                                                }
                                                            } else {
                                                                i = swipeId;
                                                            }
                                                        } else {
                                                            i = rvTextId;
                                                        }
                                                    } else {
                                                        i = rvId;
                                                    }
                                                } else {
                                                    i = pbId;
                                                }
                                            } else {
                                                i = progressBlockId;
                                            }
                                        } else {
                                            i = containerId;
                                        }
                                    } else {
                                        i = launchId;
                                    }
                                } else {
                                    i = coordinatorId;
                                }
                            } else {
                                i = contentId;
                            }
                        } else {
                            i = shareId;
                        }
                    } else {
                        i = reloadId;
                    }
                } else {
                    i = closeId;
                }
            } else {
                i = searchId;
            }
        } else {
            // Example: a layout that lacks banner_ad_view_layout stops at the first lookup, so i
            // becomes that ID and none of the other IDs are checked.
            i = bannerId;
        }
        // Every failure path ends here. getResourceName turns the stored ID into its full resource
        // name in package:type/entry form, so the message names the absent child rather than a raw
        // number; it throws Resources.NotFoundException if the ID itself is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Private so that instances come only from bind, which has already confirmed every argument
     * was found; it just stores each reference without further checks.
     */
    private BlogsLayoutBinding(@NonNull FrameLayout frameLayout, @NonNull BannerAdViewBinding bannerAdViewBinding, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LaunchLayoutBinding launchLayoutBinding, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull ProgressBlockView progressBlockView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout2, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar, @NonNull TextView textView, @NonNull WebView webView) {
        this.rootView = frameLayout;
        this.bannerAdViewLayout = bannerAdViewBinding;
        this.etSearch = editText;
        this.ivClose = imageView;
        this.ivReload = imageView2;
        this.ivShare = imageView3;
        this.layoutContent = constraintLayout;
        this.coordinator = coordinatorLayout;
        this.launchLayout = launchLayoutBinding;
        this.layoutRoot = frameLayout2;
        this.bannerAdViewContainer = frameLayout3;
        this.progressBlock = progressBlockView;
        this.pb = progressBar;
        this.rv = recyclerView;
        this.rvText = constraintLayout2;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.tvTitle = textView;
        this.wv = webView;
    }

    /**
     * Returns the outermost view of the layout, the one bind received, as the ViewBinding contract
     * requires so generic code can attach or inspect the hierarchy.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
