/*
 * Binds a FrameLayout-rooted photo tile with an ImageView and a TextView label. bind fetches both
 * by id through required and throws on the first that is absent, so the two fields are set
 * together or not at all.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a row or screen layout; bind fails on the first missing view. */
public final class ItemPhotoLabelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final TextView txtLabel;

    private ItemPhotoLabelBinding(FrameLayout rootView, ImageView imgPhoto, TextView txtLabel) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.txtLabel = txtLabel;
    }

    @NonNull
    public static ItemPhotoLabelBinding bind(@NonNull View view) {
        // imgPhoto is looked up before txtLabel, so when both are absent the message names
        // imgPhoto.
        return new ItemPhotoLabelBinding((FrameLayout) view, (ImageView) required(view, R.id.imgPhoto), (TextView) required(view, R.id.txtLabel));
    }

    /**
     * Searches below view using ViewBindings and converts a miss into a NullPointerException
     * naming the resource.
     */
    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
