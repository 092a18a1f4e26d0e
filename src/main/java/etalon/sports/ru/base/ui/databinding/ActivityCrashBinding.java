/*
 * Binds the crash screen layout so its message text, restart button and report button can be used
 * as typed fields. bind looks up the three views in a fixed order and casts each one. It stops at
 * the first absent view by throwing the exception that missing builds. The root is cast to
 * LinearLayout last.
 */
package etalon.sports.ru.base.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity_crash: the error message, restart and report buttons. */
public final class ActivityCrashBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView messageText;
    public final Button restartButton;
    public final Button sendReportButton;

    private ActivityCrashBinding(LinearLayout rootView, TextView messageText, Button restartButton, Button sendReportButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.restartButton = restartButton;
        this.sendReportButton = sendReportButton;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ActivityCrashBinding bind(@NonNull View view) {
        int id;
        // The order of these checks is the order of reporting: messageText, then restartButton,
        // then sendReportButton.
        id = R.id.messageText;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageText == null) throw missing(view, id);
        id = R.id.restartButton;
        Button restartButton = (Button) ViewBindings.findChildViewById(view, id);
        if (restartButton == null) throw missing(view, id);
        id = R.id.sendReportButton;
        Button sendReportButton = (Button) ViewBindings.findChildViewById(view, id);
        if (sendReportButton == null) throw missing(view, id);
        // The root cast comes after every child check, so a wrong root type surfaces only once all
        // three children are found.
        return new ActivityCrashBinding((LinearLayout) view, messageText, restartButton, sendReportButton);
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads as a throw and the
     * code after each check runs only with a non-null view.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
