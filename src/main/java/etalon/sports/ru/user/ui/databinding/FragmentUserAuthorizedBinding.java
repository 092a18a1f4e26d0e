/*
 * Binds the layout of the user profile fragment: the constructor finds the toolbar, header,
 * block-time text, divider, tabs and pager in that order, throwing on the first missing id. It
 * binds the included header through its own ProfileHeaderBinding. getRoot() returns the root cast
 * to LinearLayout.
 */
package etalon.sports.ru.user.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.x90live.fcbarcelona2018.R;

import databinding.ProfileHeaderBinding;

/** Typed handles to fragment_user_authorized: toolbar, profile header, block time, tabs and pages. */
public final class FragmentUserAuthorizedBinding implements ViewBinding {

    private final LinearLayout root;
    public final Toolbar toolbar;
    public final ProfileHeaderBinding ltUser;
    public final TextView txtBlockTime;
    public final View divider;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private FragmentUserAuthorizedBinding(View root) {
        this.root = (LinearLayout) root;
        toolbar = find(root, R.id.toolbar);
        // The header view is found here first, so a missing lt_user is reported by this class; its
        // inner views are left to ProfileHeaderBinding.bind.
        ltUser = ProfileHeaderBinding.bind(find(root, R.id.lt_user));
        txtBlockTime = find(root, R.id.txt_block_time);
        // Kept as a plain View, so the divider may be any view class.
        divider = find(root, R.id.divider);
        tabLayout = find(root, R.id.tab_layout);
        viewPager = find(root, R.id.view_pager);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }

    public static FragmentUserAuthorizedBinding bind(View rootView) {
        return new FragmentUserAuthorizedBinding(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
