/*
 * Binds a layout with a ConstraintLayout root that contains two plain views, three included
 * sub-layouts wrapped by their own binding classes, and an included header wrapped by
 * HeaderLayoutBinding. bind checks the IDs in a fixed order, builds each nested binding as soon as
 * its view is found, and throws on the first missing ID with its resource name.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.blogs.R;

import feed.CommentBinding;
import feed.ContentBinding;
import feed.SocialBinding;

public final class PlayerLayoutBinding implements ViewBinding {

    @NonNull
    public final View adLabel;

    @NonNull
    public final View close;

    /**
     * Nested binding built by SocialBinding.bind from the child under R.id.cta.
     */
    @NonNull
    public final SocialBinding cta;

    @NonNull
    public final CommentBinding progress;

    @NonNull
    public final ContentBinding replay;

    /**
     * Refers to the same ConstraintLayout as rootView, because bind passes the cast root for both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout progressLayout;

    /**
     * Bound through HeaderLayoutBinding.bind, so a header lacking any of that class's required
     * children makes this bind fail too.
     */
    @NonNull
    public final HeaderLayoutBinding header;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Lookups run ad_label, close, cta, progress, replay, header. Each nested bind runs before the
     * next lookup, so an exception from a nested binding can surface before a later missing ID
     * here is ever checked.
     */
    @NonNull
    public static PlayerLayoutBinding bind(@NonNull View view) {
        // ID of the first child not found; only used to build the exception message.
        int i;
        int adLabelId = R.id.ad_label;
        View adLabelView = ViewBindings.findChildViewById(view, adLabelId);
        if (adLabelView != null) {
            int closeId = R.id.close;
            View closeView = ViewBindings.findChildViewById(view, closeId);
            if (closeView != null) {
                int ctaId = R.id.cta;
                View ctaView = ViewBindings.findChildViewById(view, ctaId);
                if (ctaView != null) {
                    SocialBinding socialBinding = SocialBinding.bind(ctaView);
                    int progressId = R.id.progress;
                    View progressView = ViewBindings.findChildViewById(view, progressId);
                    if (progressView != null) {
                        CommentBinding commentBinding = CommentBinding.bind(progressView);
                        int replayId = R.id.replay;
                        View replayView = ViewBindings.findChildViewById(view, replayId);
                        if (replayView != null) {
                            ContentBinding contentBinding = ContentBinding.bind(replayView);
                            // Cast before the header lookup; a root that is not a ConstraintLayout
                            // fails here even though the header has not yet been checked.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            int headerId = R.id.header;
                            View headerView = ViewBindings.findChildViewById(view, headerId);
                            if (headerView != null) {
                                HeaderLayoutBinding headerLayoutBinding = HeaderLayoutBinding.bind(headerView);
                                // The cast root appears twice, filling both rootView and
                                // progressLayout.
                                return new PlayerLayoutBinding(constraintLayout, adLabelView, closeView, socialBinding, commentBinding, contentBinding, constraintLayout, headerLayoutBinding);
                            }
                            i = headerId;
                        } else {
                            i = replayId;
                        }
                    } else {
                        i = progressId;
                    }
                } else {
                    i = ctaId;
                }
            } else {
                i = closeId;
            }
        } else {
            i = adLabelId;
        }
        // Common exit for all six missing-child branches.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    private PlayerLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull SocialBinding socialBinding, @NonNull CommentBinding commentBinding, @NonNull ContentBinding contentBinding, @NonNull ConstraintLayout constraintLayout2, @NonNull HeaderLayoutBinding headerLayoutBinding) {
        this.rootView = constraintLayout;
        this.adLabel = view;
        this.close = view2;
        this.cta = socialBinding;
        this.progress = commentBinding;
        this.replay = contentBinding;
        this.progressLayout = constraintLayout2;
        this.header = headerLayoutBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
