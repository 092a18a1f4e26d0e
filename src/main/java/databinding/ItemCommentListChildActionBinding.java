package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_comment_list_child_action: the row that opens a comment's reply thread. */
public final class ItemCommentListChildActionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView txtAction;

    private ItemCommentListChildActionBinding(FrameLayout rootView, TextView txtAction) {
        this.rootView = rootView;
        this.txtAction = txtAction;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemCommentListChildActionBinding bind(@NonNull View view) {
        int id = R.id.txtAction;
        TextView txtAction = ViewBindings.findChildViewById(view, id);
        if (txtAction == null) throw missing(view, id);
        return new ItemCommentListChildActionBinding((FrameLayout) view, txtAction);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
