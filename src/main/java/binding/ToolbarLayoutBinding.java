/*
 * Binds a page layout with a ConstraintLayout root: a banner include, a footer toolbar include, a
 * progress include, a page progress bar, a toolbar and a web view. bind finds each by ID in a
 * fixed order, wraps the three includes in their own binding classes, and throws with the resource
 * name of the first ID it cannot find. ProgressLayoutBinding from this package wraps the progress
 * include.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.blogs.R;

import etalon.sports.ru.other.TribunaWebView;

import me.BannerAdViewBinding;
import me.IncludedToolbarBinding;

public final class ToolbarLayoutBinding implements ViewBinding {

    @NonNull
    public final BannerAdViewBinding bannerBinding;

    /**
     * Same ConstraintLayout as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final IncludedToolbarBinding footerToolbar;

    /**
     * Nested binding built by ProgressLayoutBinding.bind, so the included view must itself be a
     * FrameLayout holding pb_button and text or this bind fails.
     */
    @NonNull
    public final ProgressLayoutBinding progressLayout;

    /**
     * Found under R.id.pb_page, separate from the progress bar inside progressLayout, which uses
     * R.id.pb_button.
     */
    @NonNull
    public final ProgressBar pb;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Found under R.id.web_view and cast to this WebView subclass, so the layout must declare that
     * exact type or a subclass of it.
     */
    @NonNull
    public final TribunaWebView wv;

    /**
     * Order of checks: banner_ad_view_layout, footer_toolbar, progress_layout, pb_page, toolbar,
     * web_view. For example, if footer_toolbar is missing, the banner binding is already built but
     * the call still throws naming footer_toolbar.
     */
    @NonNull
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        // ID of the first child missing, set in the matching else branch.
        int i;
        int bannerId = R.id.banner_ad_view_layout;
        View bannerView = ViewBindings.findChildViewById(view, bannerId);
        if (bannerView != null) {
            BannerAdViewBinding bannerAdViewBinding = BannerAdViewBinding.bind(bannerView);
            int footerToolbarId = R.id.footer_toolbar;
            View footerToolbarView = ViewBindings.findChildViewById(view, footerToolbarId);
            if (footerToolbarView != null) {
                IncludedToolbarBinding includedToolbarBinding = IncludedToolbarBinding.bind(footerToolbarView);
                int progressLayoutId = R.id.progress_layout;
                View progressView = ViewBindings.findChildViewById(view, progressLayoutId);
                if (progressView != null) {
                    ProgressLayoutBinding progressLayoutBinding = ProgressLayoutBinding.bind(progressView);
                    // Cast after the three includes are bound and before pb_page is looked up.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    int pbId = R.id.pb_page;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, pbId);
                    if (progressBar != null) {
                        int toolbarId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, toolbarId);
                        if (toolbar != null) {
                            int wvId = R.id.web_view;
                            TribunaWebView tribunaWebView = (TribunaWebView) ViewBindings.findChildViewById(view, wvId);
                            if (tribunaWebView != null) {
                                // constraintLayout is passed twice, for rootView and footerLayout.
                                return new ToolbarLayoutBinding(constraintLayout, bannerAdViewBinding, includedToolbarBinding, progressLayoutBinding, constraintLayout, progressBar, toolbar, tribunaWebView);
                            }
                            i = wvId;
                        } else {
                            i = toolbarId;
                        }
                    } else {
                        i = pbId;
                    }
                } else {
                    i = progressLayoutId;
                }
            } else {
                i = footerToolbarId;
            }
        } else {
            i = bannerId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private ToolbarLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull BannerAdViewBinding bannerAdViewBinding, @NonNull IncludedToolbarBinding includedToolbarBinding, @NonNull ProgressLayoutBinding progressLayoutBinding, @NonNull ConstraintLayout constraintLayout2, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar, @NonNull TribunaWebView tribunaWebView) {
        this.rootView = constraintLayout;
        this.bannerBinding = bannerAdViewBinding;
        this.footerToolbar = includedToolbarBinding;
        this.progressLayout = progressLayoutBinding;
        this.footerLayout = constraintLayout2;
        this.pb = progressBar;
        this.toolbar = toolbar;
        this.wv = tribunaWebView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
