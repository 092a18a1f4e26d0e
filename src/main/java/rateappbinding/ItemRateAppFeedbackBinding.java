/*
 * Gives typed access to the feedback card's logo, menu icon, text field, send icon, send label,
 * progress bar and close button. bind finds the seven children in declaration order and throws
 * NullPointerException naming the first missing id; only then is the root cast to LinearLayout.
 * imgLogo and imgMenu use the same ids as in ItemRateAppBinding, and btnClose uses the same id as
 * in ItemSuccessBinding.
 */
package rateappbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_rate_app_feedback: the feed card that takes negative feedback. */
public final class ItemRateAppFeedbackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgLogo;
    public final ImageView imgMenu;
    /**
     * The same id is also exposed as rateappres.RId.et_feedback.
     */
    public final EditText etFeedback;
    public final ImageView imgSend;
    public final TextView tvSend;
    public final ProgressBar progress;
    public final Button btnClose;

    private ItemRateAppFeedbackBinding(LinearLayout rootView, ImageView imgLogo, ImageView imgMenu, EditText etFeedback, ImageView imgSend, TextView tvSend, ProgressBar progress, Button btnClose) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgMenu = imgMenu;
        this.etFeedback = etFeedback;
        this.imgSend = imgSend;
        this.tvSend = tvSend;
        this.progress = progress;
        this.btnClose = btnClose;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemRateAppFeedbackBinding bind(@NonNull View view) {
        int id;
        id = R.id.imgLogo;
        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) throw missing(view, id);
        id = R.id.imgMenu;
        ImageView imgMenu = ViewBindings.findChildViewById(view, id);
        if (imgMenu == null) throw missing(view, id);
        id = R.id.etFeedback;
        EditText etFeedback = ViewBindings.findChildViewById(view, id);
        if (etFeedback == null) throw missing(view, id);
        id = R.id.imgSend;
        ImageView imgSend = ViewBindings.findChildViewById(view, id);
        if (imgSend == null) throw missing(view, id);
        id = R.id.tvSend;
        TextView tvSend = ViewBindings.findChildViewById(view, id);
        if (tvSend == null) throw missing(view, id);
        // R.id.progress is also exported as res.ViewIds.progress. The lookup returns the first
        // match below the root, so this card should hold only one view with that id.
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) throw missing(view, id);
        id = R.id.btnClose;
        Button btnClose = ViewBindings.findChildViewById(view, id);
        if (btnClose == null) throw missing(view, id);
        return new ItemRateAppFeedbackBinding((LinearLayout) view, imgLogo, imgMenu, etFeedback, imgSend, tvSend, progress, btnClose);
    }

    /**
     * Returns the exception for the caller to throw; getResourceName turns the id into
     * package:type/name form for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
