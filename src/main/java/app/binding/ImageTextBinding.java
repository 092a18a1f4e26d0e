/*
 * Binds a ConstraintLayout row with two images and five text views. bind looks them up one by one
 * in a fixed order, primaryImage, secondaryImage, primaryText, secondaryText, detailText,
 * captionText, footerText, nesting each step inside the previous null check. The first missing
 * view ends the chain with a NullPointerException naming its ID. When all seven are found, the
 * private constructor stores them with the cast root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class ImageTextBinding implements ViewBinding {

    private final ConstraintLayout root;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    /**
     * Stores references only; every argument has already passed a null check in bind.
     */
    private ImageTextBinding(
            ConstraintLayout root,
            ImageView imageFirst,
            ImageView imageSecond,
            TextView textOne,
            TextView textTwo,
            TextView textThree,
            TextView textFour,
            TextView textFive
    ) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    /**
     * Because id is set just before each lookup, its value on failure identifies the missing view:
     * with both images and primaryText present but secondaryText absent, id is
     * ViewIds.secondaryText and the message names that resource.
     */
    public static ImageTextBinding bind(View rootView) {
        int id = ViewIds.primaryImage;
        ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageFirst != null) {
            id = ViewIds.secondaryImage;
            ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSecond != null) {
                id = ViewIds.primaryText;
                TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.secondaryText;
                    TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textTwo != null) {
                        id = ViewIds.detailText;
                        TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textThree != null) {
                            id = ViewIds.captionText;
                            TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textFour != null) {
                                id = ViewIds.footerText;
                                TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textFive != null) {
                                    // rootView is cast to ConstraintLayout only here, after all
                                    // seven lookups, so a root of another type gives
                                    // ClassCastException instead of the missing-view exception.
                                    return new ImageTextBinding(
                                            ((ConstraintLayout) (rootView)),
                                            imageFirst,
                                            imageSecond,
                                            textOne,
                                            textTwo,
                                            textThree,
                                            textFour,
                                            textFive
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared fallthrough for every failed check; getResourceName resolves the recorded id into
        // the name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId
        ));
    }

    /**
     * Returns the root typed as ConstraintLayout so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

}
