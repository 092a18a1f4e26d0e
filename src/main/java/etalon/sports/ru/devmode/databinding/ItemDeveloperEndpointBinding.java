/*
 * Gathers two text fields and a button from one inflated row. bind looks them up in a fixed order,
 * etTeamEndpoint, then etTeamLang, then saveButton, and throws at the first one absent. An
 * instance therefore exists only when all three were found, and getRoot returns the row it wraps,
 * cast to LinearLayout.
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

/** Binding of item_developer_endpoint: team and language path segments. */
public final class ItemDeveloperEndpointBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etTeamEndpoint;
    public final EditText etTeamLang;
    public final Button saveButton;

    private ItemDeveloperEndpointBinding(LinearLayout rootView, EditText etTeamEndpoint, EditText etTeamLang, Button saveButton) {
        this.rootView = rootView;
        this.etTeamEndpoint = etTeamEndpoint;
        this.etTeamLang = etTeamLang;
        this.saveButton = saveButton;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemDeveloperEndpointBinding bind(@NonNull View view) {
        // id always holds the id of the most recent lookup, which is the one reported if that
        // lookup comes back null.
        int id;
        id = R.id.etTeamEndpoint;
        EditText etTeamEndpoint = (EditText) ViewBindings.findChildViewById(view, id);
        if (etTeamEndpoint == null) throw missing(view, id);
        id = R.id.etTeamLang;
        EditText etTeamLang = (EditText) ViewBindings.findChildViewById(view, id);
        // A row that lacks both the language field and the button reports only etTeamLang, because
        // the checks stop at the first failure.
        if (etTeamLang == null) throw missing(view, id);
        id = R.id.saveButton;
        Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
        if (saveButton == null) throw missing(view, id);
        // The root cast is checked last, so a row whose root is not a LinearLayout but that has
        // all three views fails here with ClassCastException.
        return new ItemDeveloperEndpointBinding((LinearLayout) view, etTeamEndpoint, etTeamLang, saveButton);
    }

    /**
     * Builds the exception without throwing it, and includes the resource name for the failed id.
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
