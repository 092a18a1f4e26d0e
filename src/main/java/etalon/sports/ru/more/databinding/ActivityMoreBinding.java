/*
 * Holds the views of the settings hub under a LinearLayout root: the toolbar, an avatar image, a
 * run of text rows, the language container with its label, two plain divider views and the logout
 * text. bind fetches all sixteen children in field order and halts at the first absent id. Only
 * then does it cast the root and hand everything to the private constructor. The public final
 * fields let the screen reach each view directly, and getRoot returns the root the binding was
 * made from.
 */
package etalon.sports.ru.more.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of activity_more: the settings hub rows. */
public final class ActivityMoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final ImageView imgAvatarSettings;
    public final TextView itemUserEdit;
    /**
     * Typed as a plain View, so any kind of view with this id binds; only its presence is checked.
     */
    public final View dividerBottomAvatar;
    /**
     * A LinearLayout here, so a view of another type under containerLang makes the cast in bind
     * throw ClassCastException.
     */
    public final LinearLayout containerLang;
    /**
     * Found by id anywhere below the root, whether or not it sits inside containerLang.
     */
    public final TextView txtLanguage;
    public final TextView itemHome;
    public final TextView itemHelp;
    public final TextView itemSupport;
    public final TextView itemFeedback;
    public final TextView itemPrivacyPolicy;
    public final TextView itemClearCache;
    /**
     * Found and checked like every other row; whether it is shown is not decided in this binding.
     */
    public final TextView itemDeveloperMode;
    public final TextView txtAboutInfo;
    public final View dividerTop;
    public final TextView txtLogout;

    private ActivityMoreBinding(LinearLayout rootView, Toolbar toolbar, ImageView imgAvatarSettings, TextView itemUserEdit, View dividerBottomAvatar, LinearLayout containerLang, TextView txtLanguage, TextView itemHome, TextView itemHelp, TextView itemSupport, TextView itemFeedback, TextView itemPrivacyPolicy, TextView itemClearCache, TextView itemDeveloperMode, TextView txtAboutInfo, View dividerTop, TextView txtLogout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imgAvatarSettings = imgAvatarSettings;
        this.itemUserEdit = itemUserEdit;
        this.dividerBottomAvatar = dividerBottomAvatar;
        this.containerLang = containerLang;
        this.txtLanguage = txtLanguage;
        this.itemHome = itemHome;
        this.itemHelp = itemHelp;
        this.itemSupport = itemSupport;
        this.itemFeedback = itemFeedback;
        this.itemPrivacyPolicy = itemPrivacyPolicy;
        this.itemClearCache = itemClearCache;
        this.itemDeveloperMode = itemDeveloperMode;
        this.txtAboutInfo = txtAboutInfo;
        this.dividerTop = dividerTop;
        this.txtLogout = txtLogout;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ActivityMoreBinding bind(@NonNull View view) {
        // One variable, reassigned before each lookup, so missing reports the id being looked up.
        // For example, a layout lacking itemHelp throws after the first seven lookups succeed.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.imgAvatarSettings;
        ImageView imgAvatarSettings = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgAvatarSettings == null) throw missing(view, id);
        id = R.id.itemUserEdit;
        TextView itemUserEdit = (TextView) ViewBindings.findChildViewById(view, id);
        if (itemUserEdit == null) throw missing(view, id);
        id = R.id.dividerBottomAvatar;
        // The cast to View changes nothing and cannot fail; it only matches the shape of the other
        // lookups.
        View dividerBottomAvatar = (View) ViewBindings.findChildViewById(view, id);
        if (dividerBottomAvatar == null) throw missing(view, id);
        id = R.id.containerLang;
        LinearLayout containerLang = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (containerLang == null) throw missing(view, id);
        id = R.id.txtLanguage;
        TextView txtLanguage = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtLanguage == null) throw missing(view, id);
        id = R.id.itemHome;
        TextView itemHome = (TextView) ViewBindings.findChildViewById(view, id);
        if (itemHome == null) throw missing(view, id);
        id = R.id.itemHelp;
        TextView itemHelp = (TextView) ViewBindings.findChildViewById(view, id);
        if (itemHelp == null) throw missing(view, id);
        id = R.id.itemSupport;
        TextView itemSupport = (TextView) ViewBindings.findChildViewById(view, id);
        if (itemSupport == null) throw missing(view, id);
        id = R.id.itemFeedback;
        TextView itemFeedback = (TextView) ViewBindings.findChildViewById(view, id);
        if (itemFeedback == null) throw missing(view, id);
        id = R.id.itemPrivacyPolicy;
        TextView itemPrivacyPolicy = (TextView) ViewBindings.findChildViewById(view, id);
        if (itemPrivacyPolicy == null) throw missing(view, id);
        id = R.id.itemClearCache;
        TextView itemClearCache = (TextView) ViewBindings.findChildViewById(view, id);
        if (itemClearCache == null) throw missing(view, id);
        id = R.id.itemDeveloperMode;
        TextView itemDeveloperMode = (TextView) ViewBindings.findChildViewById(view, id);
        if (itemDeveloperMode == null) throw missing(view, id);
        id = R.id.txtAboutInfo;
        TextView txtAboutInfo = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtAboutInfo == null) throw missing(view, id);
        id = R.id.dividerTop;
        View dividerTop = (View) ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) throw missing(view, id);
        id = R.id.txtLogout;
        TextView txtLogout = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtLogout == null) throw missing(view, id);
        // The sixteen children plus the root fill the seventeen constructor parameters in field
        // order. The root cast throws ClassCastException if the root is not a LinearLayout.
        return new ActivityMoreBinding((LinearLayout) view, toolbar, imgAvatarSettings, itemUserEdit, dividerBottomAvatar, containerLang, txtLanguage, itemHome, itemHelp, itemSupport, itemFeedback, itemPrivacyPolicy, itemClearCache, itemDeveloperMode, txtAboutInfo, dividerTop, txtLogout);
    }

    /**
     * Returns the exception so each check reads throw missing(view, id). The name comes from
     * getResourceName, which itself throws Resources.NotFoundException if the resources do not
     * know the id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The same object that was passed to bind.
        return rootView;
    }
}
