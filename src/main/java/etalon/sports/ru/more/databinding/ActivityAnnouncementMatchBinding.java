/*
 * Holds the views of the match-announcement screen under a LinearLayout root: a toolbar and the
 * none, fifteen, thirty and one-hour rows. bind checks each of the five ids in turn and stops at
 * the first absent one, so a screen either gets all rows or an exception. No checked state is set
 * here; which row is checked is left to whoever uses the binding.
 */
package etalon.sports.ru.more.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity_announcement_match: the four announcement lead times. */
public final class ActivityAnnouncementMatchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    /**
     * Each row is an AppCompatCheckedTextView with its own checked state, and nothing in this
     * binding keeps just one of the four checked.
     */
    public final AppCompatCheckedTextView txtNone;
    public final AppCompatCheckedTextView txtFifteenBefore;
    public final AppCompatCheckedTextView txtThirtyBefore;
    public final AppCompatCheckedTextView txtOneHourBefore;

    private ActivityAnnouncementMatchBinding(LinearLayout rootView, Toolbar toolbar, AppCompatCheckedTextView txtNone, AppCompatCheckedTextView txtFifteenBefore, AppCompatCheckedTextView txtThirtyBefore, AppCompatCheckedTextView txtOneHourBefore) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.txtNone = txtNone;
        this.txtFifteenBefore = txtFifteenBefore;
        this.txtThirtyBefore = txtThirtyBefore;
        this.txtOneHourBefore = txtOneHourBefore;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ActivityAnnouncementMatchBinding bind(@NonNull View view) {
        // Reused for each lookup so that missing reports the id that failed. For example, if
        // toolbar and txtNone are found but txtFifteenBefore is absent, the message names
        // txtFifteenBefore.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.txtNone;
        AppCompatCheckedTextView txtNone = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (txtNone == null) throw missing(view, id);
        id = R.id.txtFifteenBefore;
        AppCompatCheckedTextView txtFifteenBefore = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (txtFifteenBefore == null) throw missing(view, id);
        id = R.id.txtThirtyBefore;
        AppCompatCheckedTextView txtThirtyBefore = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (txtThirtyBefore == null) throw missing(view, id);
        id = R.id.txtOneHourBefore;
        AppCompatCheckedTextView txtOneHourBefore = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (txtOneHourBefore == null) throw missing(view, id);
        // Runs only after all five children are found. The root must itself be a LinearLayout, or
        // the cast throws ClassCastException.
        return new ActivityAnnouncementMatchBinding((LinearLayout) view, toolbar, txtNone, txtFifteenBefore, txtThirtyBefore, txtOneHourBefore);
    }

    /**
     * Builds the exception for bind to throw; getResourceName supplies the full name, such as
     * package:id/txtNone.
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
