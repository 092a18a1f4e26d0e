/*
 * Holds the privacy banner's two link texts and accept button under a LinearLayout root. The root
 * is also exposed as ltPrivacy, the id the including layout gives it, so the whole banner can be
 * reached through that field.
 */
package etalon.sports.ru.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of include_privacy: the privacy and terms banner with its links and accept button. */
public final class IncludePrivacyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout ltPrivacy;
    public final TextView privacyTextView;
    public final TextView termsTextView;
    public final Button acceptButton;

    private IncludePrivacyBinding(LinearLayout rootView, TextView privacyTextView, TextView termsTextView, Button acceptButton) {
        this.rootView = rootView;
        // No lookup is made for ltPrivacy. The search covers only views below the root, and the
        // root itself carries that id, so both fields refer to the same view.
        this.ltPrivacy = rootView;
        this.privacyTextView = privacyTextView;
        this.termsTextView = termsTextView;
        this.acceptButton = acceptButton;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static IncludePrivacyBinding bind(@NonNull View view) {
        int id;
        id = R.id.privacy_text;
        TextView privacyTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (privacyTextView == null) throw missing(view, id);
        id = R.id.terms_text;
        TextView termsTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (termsTextView == null) throw missing(view, id);
        id = R.id.accept_button;
        Button acceptButton = (Button) ViewBindings.findChildViewById(view, id);
        if (acceptButton == null) throw missing(view, id);
        // The three children are checked in the order privacy, terms, accept, so when several are
        // missing only the privacy text is named. The root cast comes last.
        return new IncludePrivacyBinding((LinearLayout) view, privacyTextView, termsTextView, acceptButton);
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
