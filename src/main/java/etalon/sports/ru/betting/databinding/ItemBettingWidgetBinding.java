/*
 * Gives typed access to one carousel item. bind looks up the background view, the logo image and
 * the text under a FrameLayout root. The resulting instance keeps them in public final fields, and
 * getRoot returns the root.
 */
package etalon.sports.ru.betting.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of a bookmaker offer of the betting carousel: logo and bonus text on the bookmaker's colour. */
public final class ItemBettingWidgetBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to FrameLayout. A root of another type throws
     * ClassCastException there, but only after all three lookups have passed.
     */
    private final FrameLayout rootView;
    public final View backgroundView;
    public final ImageView imgLogo;
    public final TextView textView;

    private ItemBettingWidgetBinding(FrameLayout rootView, View backgroundView, ImageView imgLogo, TextView textView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.imgLogo = imgLogo;
        this.textView = textView;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemBettingWidgetBinding bind(@NonNull View view) {
        int id;
        id = R.id.bettingBackground;
        View backgroundView = ViewBindings.findChildViewById(view, id);
        if (backgroundView == null) throw missing(view, id);
        id = R.id.imgBettingLogo;
        ImageView imgLogo = ViewBindings.findChildViewById(view, id);
        if (imgLogo == null) throw missing(view, id);
        id = R.id.txtBettingBonus;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) throw missing(view, id);
        return new ItemBettingWidgetBinding((FrameLayout) view, backgroundView, imgLogo, textView);
    }

    /**
     * Returns the exception instead of throwing it, so bind can write throw missing(...). The
     * message turns the numeric id into its resource name through the view's Resources, for
     * example a name ending in id/txtBettingBonus.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
