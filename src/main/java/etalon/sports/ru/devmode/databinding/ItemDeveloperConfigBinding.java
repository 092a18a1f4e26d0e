/*
 * Holds the one button of an inflated row, found once when the row is bound. bind fails with a
 * NullPointerException before any instance exists if the button is absent, and otherwise wraps the
 * row cast to LinearLayout. getRoot returns that row for the caller to show.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_developer_config: opens the local remote config list. */
public final class ItemDeveloperConfigBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnOpenLocalRemoteConfigSettings;

    private ItemDeveloperConfigBinding(LinearLayout rootView, Button btnOpenLocalRemoteConfigSettings) {
        this.rootView = rootView;
        this.btnOpenLocalRemoteConfigSettings = btnOpenLocalRemoteConfigSettings;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemDeveloperConfigBinding bind(@NonNull View view) {
        int id;
        id = R.id.btnOpenLocalRemoteConfigSettings;
        Button btnOpenLocalRemoteConfigSettings = (Button) ViewBindings.findChildViewById(view, id);
        // A missing button stops binding at this point, so the final field is always set on any
        // instance that is created.
        if (btnOpenLocalRemoteConfigSettings == null) throw missing(view, id);
        // ClassCastException follows if the bound view is a different container than LinearLayout.
        return new ItemDeveloperConfigBinding((LinearLayout) view, btnOpenLocalRemoteConfigSettings);
    }

    /**
     * Turns the numeric id into its resource name, so a failure names the view that was looked
     * for.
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
