/*
 * Binds dialog_info's root to its title, message and close button, looking each one up through
 * ProfileHeaderBinding.find in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.x90live.fcbarcelona2018.R;

/** Typed handles to dialog_info: title, message and the close button. */
public final class DialogInfoBinding implements ViewBinding {

    private final LinearLayout root;
    public final TextView txtTitle;
    public final TextView txtMessage;
    public final Button btnClose;

    private DialogInfoBinding(View root) {
        // The root is cast to LinearLayout, so binding a layout with any other root type throws
        // ClassCastException.
        this.root = (LinearLayout) root;
        txtTitle = ProfileHeaderBinding.find(root, R.id.txt_title);
        txtMessage = ProfileHeaderBinding.find(root, R.id.txt_message);
        btnClose = ProfileHeaderBinding.find(root, R.id.btn_close);
    }

    public static DialogInfoBinding bind(View rootView) {
        return new DialogInfoBinding(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        // getRoot narrows the ViewBinding return type to LinearLayout, so callers need no cast.
        return root;
    }
}
