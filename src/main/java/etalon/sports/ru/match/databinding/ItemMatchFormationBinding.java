/*
 * Gives a formation header row typed, final references to its two text views, taken from a view
 * that already holds the layout. bind throws a NullPointerException naming the first id it cannot
 * find, and getRoot returns the root cast to LinearLayout.
 */
package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_match_formation: a team's formation header. */
public final class ItemMatchFormationBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Declared and looked up before firstText, so if both are absent the error names secondText.
     */
    public final TextView secondText;
    public final TextView firstText;

    private ItemMatchFormationBinding(LinearLayout rootView, TextView secondText, TextView firstText) {
        this.rootView = rootView;
        this.secondText = secondText;
        this.firstText = firstText;
    }

    /**
     * Only two lookups: with secondText found and firstText absent, the second check throws naming
     * firstText.
     */
    @NonNull
    public static ItemMatchFormationBinding bind(@NonNull View view) {
        int id;
        id = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText == null) throw missing(view, id);
        id = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText == null) throw missing(view, id);
        // A root that is not a LinearLayout fails here with ClassCastException, after both
        // children were found.
        return new ItemMatchFormationBinding((LinearLayout) view, secondText, firstText);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
