/*
 * Gives a sign-in screen typed access to the eight child views of its inflated layout. bind looks
 * them up one by one, each lookup nested inside the success of the one before, and builds the
 * binding only when all eight are found. On any miss, control drops out of the nesting to a single
 * throw. The local id always holds the id of the lookup just attempted, which is how that throw
 * knows which view was absent.
 */
package etalon.sports.ru.auth.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.x90live.fcbarcelona2018.R;

/** Typed handles to fragment_multi_log_in: the toolbar, the titles, four sign-in buttons and the terms text. */
public final class FragmentMultiLogInBinding implements ViewBinding {

    /**
     * This is the inflated layout's top view, set once and returned by getRoot.
     */
    private final LinearLayout root;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * The four sign-in buttons are held as plain Button, so each view under these ids must be a
     * Button or a subclass of it.
     */
    public final Button facebookButton;

    public final Button googleButton;

    public final Button phoneButton;

    public final Button emailLinkButton;

    public final TextView txtTerms;

    private FragmentMultiLogInBinding(
            LinearLayout root,
            Toolbar toolbar,
            TextView titleText,
            TextView subtitleText,
            Button facebookButton,
            Button googleButton,
            Button phoneButton,
            Button emailLinkButton,
            TextView txtTerms
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.phoneButton = phoneButton;
        this.emailLinkButton = emailLinkButton;
        this.txtTerms = txtTerms;
    }

    /**
     * Precondition: rootView must be the LinearLayout root of fragment_multi_log_in. A root of
     * another type fails at the cast when the binding is built, which happens only after all eight
     * lookups succeed.
     */
    public static FragmentMultiLogInBinding bind(View rootView) {
        int id = R.id.toolbar;
        // Each lookup searches only below rootView. A found view of the wrong class fails at its
        // cast with ClassCastException, not at the null check.
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.facebook_button;
                    Button facebookButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (facebookButton != null) {
                        id = R.id.google_button;
                        Button googleButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (googleButton != null) {
                            id = R.id.phone_button;
                            Button phoneButton = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (phoneButton != null) {
                                id = R.id.email_link_button;
                                Button emailLinkButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (emailLinkButton != null) {
                                    // Example: if every view up to email_link_button is found but
                                    // txt_terms is absent, id is left as R.id.txt_terms and the
                                    // throw names it.
                                    id = R.id.txt_terms;
                                    TextView txtTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtTerms != null) {
                                        return new FragmentMultiLogInBinding(
                                                (LinearLayout) rootView,
                                                toolbar,
                                                titleText,
                                                subtitleText,
                                                facebookButton,
                                                googleButton,
                                                phoneButton,
                                                emailLinkButton,
                                                txtTerms
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id back into its
        // "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
