/*
 * Collects a text field and two buttons from one inflated row. bind looks up etGateway, then
 * btnApply, then btnReset, and throws at the first that is absent. Only after all three are found
 * is the instance built around the root cast to LinearLayout. getRoot returns that row, and the
 * three fields stay fixed for the life of the binding.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_developer_gateway: the gateway URL field with apply and reset. */
public final class ItemDeveloperGatewayBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etGateway;
    public final Button btnApply;
    public final Button btnReset;

    private ItemDeveloperGatewayBinding(LinearLayout rootView, EditText etGateway, Button btnApply, Button btnReset) {
        this.rootView = rootView;
        this.etGateway = etGateway;
        this.btnApply = btnApply;
        this.btnReset = btnReset;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemDeveloperGatewayBinding bind(@NonNull View view) {
        // Reused for every lookup, so missing always receives the id that was just searched for.
        int id;
        id = R.id.etGateway;
        EditText etGateway = (EditText) ViewBindings.findChildViewById(view, id);
        if (etGateway == null) throw missing(view, id);
        id = R.id.btnApply;
        Button btnApply = (Button) ViewBindings.findChildViewById(view, id);
        // Failing here leaves btnReset unsearched, so a row without either button reports only
        // btnApply.
        if (btnApply == null) throw missing(view, id);
        id = R.id.btnReset;
        Button btnReset = (Button) ViewBindings.findChildViewById(view, id);
        if (btnReset == null) throw missing(view, id);
        // A root that is not a LinearLayout fails here with ClassCastException, after all three
        // views were found.
        return new ItemDeveloperGatewayBinding((LinearLayout) view, etGateway, btnApply, btnReset);
    }

    /**
     * The message carries the resource name of the id rather than its raw integer, so the failing
     * view can be found in the layout.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
