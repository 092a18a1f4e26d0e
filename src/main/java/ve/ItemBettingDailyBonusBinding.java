/*
 * View binding for the feed's daily bonus card. bind casts the given view to a FrameLayout root
 * and finds the single RecyclerView beneath it. getRoot returns that root.
 */
package ve;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of the daily bonus card of the feed (item_betting_daily_bonus); bind fails on the first missing view. */
public final class ItemBettingDailyBonusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvDailyBonus;

    private ItemBettingDailyBonusBinding(FrameLayout rootView, RecyclerView rvDailyBonus) {
        this.rootView = rootView;
        this.rvDailyBonus = rvDailyBonus;
    }

    @NonNull
    public static ItemBettingDailyBonusBinding bind(@NonNull View view) {
        // If the inflated layout lacks rvDailyBonus, bind throws a NullPointerException naming
        // that resource instead of returning a binding with a null list.
        return new ItemBettingDailyBonusBinding((FrameLayout) view, (RecyclerView) required(view, R.id.rvDailyBonus));
    }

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
