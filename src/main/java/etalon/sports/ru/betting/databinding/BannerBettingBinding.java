/*
 * Binds a betting banner row: the logo, the call-to-action text, the background frame and the play
 * icon. bind takes the four ids in turn and throws at the first one not found below the root. The
 * binding object exists only once all four views and the LinearLayout root are in hand. Callers
 * then use the public final fields directly, and these never change after construction.
 */
package etalon.sports.ru.betting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of banner_betting: a custom betting ad banner. */
public final class BannerBettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgLogo;
    public final TextView txtCta;
    public final FrameLayout ltBackground;
    public final ImageView imgPlay;

    private BannerBettingBinding(LinearLayout rootView, ImageView imgLogo, TextView txtCta, FrameLayout ltBackground, ImageView imgPlay) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.txtCta = txtCta;
        this.ltBackground = ltBackground;
        this.imgPlay = imgPlay;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static BannerBettingBinding bind(@NonNull View view) {
        int id;
        id = R.id.imgLogo;
        // There is no explicit cast: the assignment to ImageView checks the type, so a view of
        // another class under this id throws ClassCastException here instead of the missing-view
        // error.
        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) throw missing(view, id);
        id = R.id.txtCta;
        TextView txtCta = ViewBindings.findChildViewById(view, id);
        if (txtCta == null) throw missing(view, id);
        id = R.id.ltBackground;
        FrameLayout ltBackground = ViewBindings.findChildViewById(view, id);
        if (ltBackground == null) throw missing(view, id);
        id = R.id.imgPlay;
        ImageView imgPlay = ViewBindings.findChildViewById(view, id);
        if (imgPlay == null) throw missing(view, id);
        return new BannerBettingBinding((LinearLayout) view, imgLogo, txtCta, ltBackground, imgPlay);
    }

    /**
     * The message uses getResourceName, so it reads like "…:id/imgPlay" rather than a bare number.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was passed to bind.
        return rootView;
    }
}
