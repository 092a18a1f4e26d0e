/*
 * Holds an inflated settings screen rooted at a LinearLayout. It has seven SwitchMaterial toggles,
 * a toolbar, a footer text view and two row layouts. bind looks up eleven children in a fixed
 * nested order, stops at the first one missing and throws with its resource name. Only rowTwo is a
 * looked-up child layout. rowThree receives the root LinearLayout itself, so it and getRoot return
 * the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIds;

public final class SwitchSettingsBinding implements ViewBinding {
    /**
     * The root returned by getRoot; rowThree holds the same object.
     */
    private final LinearLayout rootView;
    public final SwitchMaterial switchOne;
    public final SwitchMaterial switchTwo;
    public final SwitchMaterial switchThree;
    /**
     * Looked up by ViewIds.rowTwo as a LinearLayout, unlike rowThree.
     */
    public final LinearLayout rowTwo;
    public final SwitchMaterial switchFour;
    public final SwitchMaterial switchFive;
    /**
     * No lookup fills this field; bind passes the root LinearLayout in its place.
     */
    public final LinearLayout rowThree;
    public final SwitchMaterial switchSix;
    public final SwitchMaterial switchSeven;
    public final Toolbar toolbar;
    /**
     * Filled from ViewIds.settingsFooter.
     */
    public final TextView footerText;

    /**
     * Arguments follow field order. The root object is passed both first and in the rowThree
     * position.
     */
    private SwitchSettingsBinding(LinearLayout root,
                                  SwitchMaterial switchOne,
                                  SwitchMaterial switchTwo,
                                  SwitchMaterial switchThree,
                                  LinearLayout rowTwo,
                                  SwitchMaterial switchFour,
                                  SwitchMaterial switchFive,
                                  LinearLayout rowThree,
                                  SwitchMaterial switchSix,
                                  SwitchMaterial switchSeven,
                                  Toolbar toolbar,
                                  TextView footerText) {
        this.rootView = root;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.rowTwo = rowTwo;
        this.switchFour = switchFour;
        this.switchFive = switchFive;
        this.rowThree = rowThree;
        this.switchSix = switchSix;
        this.switchSeven = switchSeven;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    /**
     * The lookup order is switchOne through switchFive, then switchSix, switchSeven, toolbar and
     * settingsFooter. The exception names only the earliest missing id in that order.
     */
    public static SwitchSettingsBinding bind(View view) {
        // id is overwritten before each lookup so the throw can report the one that returned null.
        // For example, if switchFour is missing, the first four lookups pass, the fifth returns
        // null, and id is ViewIds.switchFour.
        int id = ViewIds.switchOne;
        SwitchMaterial switchOne = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
        if (switchOne != null) {
            id = ViewIds.switchTwo;
            SwitchMaterial switchTwo = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
            if (switchTwo != null) {
                id = ViewIds.switchThree;
                SwitchMaterial switchThree = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                if (switchThree != null) {
                    id = ViewIds.rowTwo;
                    // The cast assumes the rowTwo id belongs to a LinearLayout; any other type
                    // fails here with ClassCastException.
                    LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (rowTwo != null) {
                        id = ViewIds.switchFour;
                        SwitchMaterial switchFour = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                        if (switchFour != null) {
                            id = ViewIds.switchFive;
                            SwitchMaterial switchFive = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                            if (switchFive != null) {
                                // The root cast sits after the first six lookups. A view that is
                                // not a LinearLayout is detected only when those six children
                                // exist; if one is missing, the missing-id exception wins.
                                LinearLayout root = (LinearLayout) view;
                                id = ViewIds.switchSix;
                                SwitchMaterial switchSix = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                if (switchSix != null) {
                                    id = ViewIds.switchSeven;
                                    SwitchMaterial switchSeven = (SwitchMaterial) ViewBindings.findChildViewById(view, id);
                                    if (switchSeven != null) {
                                        id = ViewIds.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {
                                            id = ViewIds.settingsFooter;
                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (footerText != null) {
                                                // Both root arguments are the same object; the
                                                // second one becomes rowThree. Several parameters
                                                // share the SwitchMaterial type, so a reordering
                                                // here would compile and silently mix up the
                                                // switches.
                                                return new SwitchSettingsBinding(
                                                    root,
                                                    switchOne,
                                                    switchTwo,
                                                    switchThree,
                                                    rowTwo,
                                                    switchFour,
                                                    switchFive,
                                                    root,
                                                    switchSix,
                                                    switchSeven,
                                                    toolbar,
                                                    footerText
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName builds the readable package:type/entry
        // name of that id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * The return type is narrowed to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
