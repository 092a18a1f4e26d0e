/*
 * Binds the carousel row, whose only required child is the RecyclerView that shows the offers.
 * bind either returns a binding holding that RecyclerView and the LinearLayout root, or throws
 * naming rvCarousel.
 */
package etalon.sports.ru.betting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_betting_carousel: the feed's horizontal list of bookmaker offers. */
public final class ItemBettingCarouselBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvCarousel;

    private ItemBettingCarouselBinding(LinearLayout rootView, RecyclerView rvCarousel) {
        this.rootView = rootView;
        this.rvCarousel = rvCarousel;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemBettingCarouselBinding bind(@NonNull View view) {
        int id;
        id = R.id.rvCarousel;
        // The search covers only the root's descendants, so the root carrying the rvCarousel id
        // itself would not count as found.
        RecyclerView rvCarousel = ViewBindings.findChildViewById(view, id);
        if (rvCarousel == null) throw missing(view, id);
        return new ItemBettingCarouselBinding((LinearLayout) view, rvCarousel);
    }

    /**
     * Returns the exception for bind to throw; the resource name in the message, e.g.
     * "…:id/rvCarousel", points at the layout to fix.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
