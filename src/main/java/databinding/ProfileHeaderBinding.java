/*
 * Looks up the profile header's thirteen child views once, in the private constructor, and exposes
 * them as public fields for whoever fills in the header. bind only forwards to that constructor. A
 * missing view or a wrong root type therefore makes bind throw before any binding exists.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.x90live.fcbarcelona2018.R;

/** Typed handles to profile_header: avatar, name, status, bio, country and the two ratings. */
public final class ProfileHeaderBinding implements ViewBinding {

    private final LinearLayout root;
    public final ImageView imgAvatar;
    public final TextView tvUsername;
    public final TextView txtStatus;
    public final TextView tvLastActivity;
    public final TextView txtBio;
    public final View dividerCountry;
    public final View flagContainer;
    public final ImageView imgFlag;
    public final TextView txtCountry;
    public final View vRatePrimary;
    public final TextView tvRatingPrimary;
    public final View vRateSecond;
    public final TextView tvRatingSecond;

    private ProfileHeaderBinding(View root) {
        // The root cast comes first, so a root that is not a LinearLayout throws
        // ClassCastException before any child is looked up.
        this.root = (LinearLayout) root;
        imgAvatar = find(root, R.id.img_avatar);
        tvUsername = find(root, R.id.tv_username);
        txtStatus = find(root, R.id.txt_status);
        tvLastActivity = find(root, R.id.tv_last_activity);
        txtBio = find(root, R.id.txt_bio);
        dividerCountry = find(root, R.id.divider_country);
        flagContainer = find(root, R.id.flag_container);
        imgFlag = find(root, R.id.img_flag);
        txtCountry = find(root, R.id.txt_country);
        vRatePrimary = find(root, R.id.v_rate_primary);
        tvRatingPrimary = find(root, R.id.tv_rating_primary);
        vRateSecond = find(root, R.id.v_rate_second);
        tvRatingSecond = find(root, R.id.tv_rating_second);
    }

    /**
     * The unchecked cast to T is checked only where the result is assigned. A view of the wrong
     * type fails with ClassCastException at that field, while fields declared as View accept any
     * view.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return (T) view;
    }

    public static ProfileHeaderBinding bind(View rootView) {
        return new ProfileHeaderBinding(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
