/*
 * Binds a LinearLayout-rooted row pairing a TextView title with an EditText value. bind resolves
 * the title first, then the editor, and throws on the first absent id.
 */
package etalon.sports.ru.devmode.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_config_settings: a config key and its editable value. */
public final class ItemConfigSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    /**
     * An EditText, so unlike tvTitle this field's text can be changed by the user in place.
     */
    public final EditText etValue;

    private ItemConfigSettingsBinding(LinearLayout rootView, TextView tvTitle, EditText etValue) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etValue = etValue;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemConfigSettingsBinding bind(@NonNull View view) {
        int id;
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle == null) throw missing(view, id);
        // Reached only once tvTitle exists; a row lacking both views reports tvTitle.
        id = R.id.etValue;
        EditText etValue = (EditText) ViewBindings.findChildViewById(view, id);
        if (etValue == null) throw missing(view, id);
        // Root cast last: a row whose root is not a LinearLayout fails with ClassCastException
        // after both children are found.
        return new ItemConfigSettingsBinding((LinearLayout) view, tvTitle, etValue);
    }

    /**
     * Returns the exception for bind to throw; its message carries the id's resource name.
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
