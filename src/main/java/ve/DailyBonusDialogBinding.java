/*
 * View binding for the daily bonus dialog. bind finds each child by id under the LinearLayout root
 * and casts it to its widget type. It keeps the references as final fields, so callers skip
 * repeated findViewById lookups. getRoot returns that root.
 */
package ve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of the daily bonus dialog (dialog_daily_bonus); bind fails on the first missing view. */
public final class DailyBonusDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCallToAction;

    @NonNull
    public final ImageView imgBackground;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView imgBookmakerLogo;

    @NonNull
    public final TextView description;

    @NonNull
    public final RecyclerView rvDailyBonus;

    /**
     * This is a plain View, so the close control may be any widget class with this id.
     */
    @NonNull
    public final View btnClose;

    private DailyBonusDialogBinding(LinearLayout rootView, TextView btnCallToAction, ImageView imgBackground, TextView title, ImageView imgBookmakerLogo, TextView description, RecyclerView rvDailyBonus, View btnClose) {
        this.rootView = rootView;
        this.btnCallToAction = btnCallToAction;
        this.imgBackground = imgBackground;
        this.title = title;
        this.imgBookmakerLogo = imgBookmakerLogo;
        this.description = description;
        this.rvDailyBonus = rvDailyBonus;
        this.btnClose = btnClose;
    }

    @NonNull
    public static DailyBonusDialogBinding bind(@NonNull View view) {
        // The root is cast rather than looked up, so view must itself be a LinearLayout, or bind
        // throws ClassCastException. Children resolve left to right, so the first missing id is
        // the one reported.
        return new DailyBonusDialogBinding((LinearLayout) view, (TextView) required(view, R.id.btnCallToAction), (ImageView) required(view, R.id.imgBackground), (TextView) required(view, R.id.title), (ImageView) required(view, R.id.imgBookmakerLogo), (TextView) required(view, R.id.description), (RecyclerView) required(view, R.id.rvDailyBonus), (View) required(view, R.id.btnClose));
    }

    /**
     * A missing child fails at bind time with its resource name, rather than as a null field used
     * later.
     */
    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            // getResourceName gives the full name in package:type/entry form.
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
