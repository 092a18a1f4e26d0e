/*
 * Gives a ban screen typed access to its toolbar, its ban type RadioGroup and its days EditText.
 * bind nests each lookup inside the success of the previous one and returns a binding only when
 * all three are found. The local id tracks the last id tried, so the single throw at the end names
 * the view that was absent.
 */
package etalon.sports.ru.bans.feature.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.x90live.fcbarcelona2018.R;

/** Typed handles to activity_bans: the toolbar, the ban type choice and the days field. */
public final class ActivityBansBinding implements ViewBinding {

    private final LinearLayout root;

    public final Toolbar toolbar;

    public final RadioGroup banTypeGroup;

    public final EditText etBanDays;

    private ActivityBansBinding(LinearLayout root, Toolbar toolbar, RadioGroup banTypeGroup, EditText etBanDays) {
        this.root = root;
        this.toolbar = toolbar;
        this.banTypeGroup = banTypeGroup;
        this.etBanDays = etBanDays;
    }

    public static ActivityBansBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.ban_type_group;
            RadioGroup banTypeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (banTypeGroup != null) {
                id = R.id.et_ban_days;
                // Example: if toolbar and ban_type_group are found but et_ban_days is not, id is
                // still R.id.et_ban_days when control falls through to the throw.
                EditText etBanDays = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (etBanDays != null) {
                    return new ActivityBansBinding((LinearLayout) rootView, toolbar, banTypeGroup, etBanDays);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
