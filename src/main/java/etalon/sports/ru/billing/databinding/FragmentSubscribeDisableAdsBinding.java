/*
 * Holds the toolbar found under a LinearLayout root. bind looks up R.id.toolbar from the billing
 * module's R and throws a NullPointerException naming that id if it is absent. Otherwise it keeps
 * the root and the toolbar for getRoot and for callers.
 */
package etalon.sports.ru.billing.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.billing.R;

/** Typed handles to fragment_subscribe_disable_ads: the screen's toolbar. */
public final class FragmentSubscribeDisableAdsBinding implements ViewBinding {

    private final LinearLayout root;

    public final Toolbar toolbar;

    private FragmentSubscribeDisableAdsBinding(LinearLayout root, Toolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    public static FragmentSubscribeDisableAdsBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            // The resource name is resolved only on this failure path, so a successful bind never
            // calls getResourceName.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentSubscribeDisableAdsBinding((LinearLayout) rootView, toolbar);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
