package etalon.sports.ru.match.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of view_zero: the zero view shown in place of a list that failed to load. */
public final class ViewZeroBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvZeroMessage;
    public final TextView btnZeroRetry;

    private ViewZeroBinding(LinearLayout rootView, TextView tvZeroMessage, TextView btnZeroRetry) {
        this.rootView = rootView;
        this.tvZeroMessage = tvZeroMessage;
        this.btnZeroRetry = btnZeroRetry;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ViewZeroBinding bind(@NonNull View view) {
        int id;
        id = R.id.tvZeroMessage;
        TextView tvZeroMessage = ViewBindings.findChildViewById(view, id);
        if (tvZeroMessage == null) throw missing(view, id);
        id = R.id.btnZeroRetry;
        TextView btnZeroRetry = ViewBindings.findChildViewById(view, id);
        if (btnZeroRetry == null) throw missing(view, id);
        return new ViewZeroBinding((LinearLayout) view, tvZeroMessage, btnZeroRetry);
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
