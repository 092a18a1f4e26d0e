/*
 * View binding for one prize day row. bind casts the given view to a LinearLayout root and
 * resolves the icon, the day and reward texts, and two dividers beneath it. A missing child fails
 * with its resource name. getRoot hands back that root.
 */
package ve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of one prize day (daily_bonus_prize); bind fails on the first missing view. */
public final class DailyBonusRewardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView txtDay;

    @NonNull
    public final TextView txtDailyReward;

    /**
     * The dividers are plain Views, so only their ids matter, not their widget classes.
     */
    @NonNull
    public final View dividerStart;

    @NonNull
    public final View dividerEnd;

    private DailyBonusRewardBinding(LinearLayout rootView, ImageView icon, TextView txtDay, TextView txtDailyReward, View dividerStart, View dividerEnd) {
        this.rootView = rootView;
        this.icon = icon;
        this.txtDay = txtDay;
        this.txtDailyReward = txtDailyReward;
        this.dividerStart = dividerStart;
        this.dividerEnd = dividerEnd;
    }

    @NonNull
    public static DailyBonusRewardBinding bind(@NonNull View view) {
        // The cast of view runs before any child lookup, so a root of the wrong type fails first.
        return new DailyBonusRewardBinding((LinearLayout) view, (ImageView) required(view, R.id.icon), (TextView) required(view, R.id.txtDay), (TextView) required(view, R.id.txtDailyReward), (View) required(view, R.id.dividerStart), (View) required(view, R.id.dividerEnd));
    }

    private static View required(View view, int id) {
        // findChildViewById searches the root's children and their subtrees, not the root view
        // itself.
        View child = ViewBindings.findChildViewById(view, id);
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
