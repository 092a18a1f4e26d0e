/*
 * Binds the profile edit screen: bind collects the avatar image, name field, country text, save
 * button and progress bar from under the inflated root into final fields. Code that edits a
 * profile works on typed views and never on a half-bound set.
 */
package etalon.sports.ru.user.ui.databinding;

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

/** Typed holder for the views of activity_profile_edit; bind fails on the first missing view. */
public final class ActivityProfileEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final EditText editName;

    @NonNull
    public final TextView txtCountry;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ProgressBar progress;

    private ActivityProfileEditBinding(LinearLayout rootView, ImageView imgAvatar, EditText editName, TextView txtCountry, Button btnSave, ProgressBar progress) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.editName = editName;
        this.txtCountry = txtCountry;
        this.btnSave = btnSave;
        this.progress = progress;
    }

    @NonNull
    public static ActivityProfileEditBinding bind(@NonNull View view) {
        // Arguments run left to right: the root is cast to LinearLayout first, then the five ids
        // are required in order, from avatar to progress. A view of the wrong class at an id fails
        // its cast with a ClassCastException.
        return new ActivityProfileEditBinding((LinearLayout) view, (ImageView) required(view, R.id.imgAvatar), (EditText) required(view, R.id.editName),
                (TextView) required(view, R.id.txtCountry), (Button) required(view, R.id.btnSave), (ProgressBar) required(view, R.id.progress));
    }

    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        // The message names the id by its full resource name, so the failing id can be read from
        // the crash.
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
