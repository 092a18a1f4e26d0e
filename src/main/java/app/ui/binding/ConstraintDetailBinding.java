/*
 * Collects the children of an inflated detail screen whose root is a FrameLayout. The children are
 * a ConstraintLayout container, four dividers, three images, a frame, a toolbar and ten text
 * views. bind looks up twenty children by id in a fixed nested order and builds the binding only
 * when every one is found. Otherwise it throws, naming the first id that came back null. The
 * twenty-first field, frameTwo, receives the root view itself and has no lookup of its own. The
 * ids behind several text fields differ from the field names, so the id-to-field pairing has to be
 * read from bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.ViewIds;

public final class ConstraintDetailBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind, returned by getRoot; frameTwo refers to the same object.
     */
    private final FrameLayout rootView;
    /**
     * Found by ViewIds.container; it is the first lookup, so a layout without it reports that id
     * before any other check.
     */
    public final ConstraintLayout container;
    /**
     * Dividers are kept as plain View because bind does not cast them; a divider of any view type
     * is accepted.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    /**
     * frameOne is the only FrameLayout child actually looked up by id, and that lookup is
     * ViewIds.frameOne.
     */
    public final FrameLayout frameOne;
    /**
     * Not looked up: bind passes the root FrameLayout in this position, so frameTwo == rootView.
     */
    public final FrameLayout frameTwo;
    public final Toolbar toolbar;
    /**
     * The text fields are filled from differently named ids. titleView comes from headerTitle,
     * subtitleView from headerSubtitle, detailView from detailText, noteView from noteText and
     * statusView from statusText. captionView comes from caption and footerView from footer. The
     * value fields keep matching names.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView noteView;
    public final TextView statusView;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView captionView;
    public final TextView footerView;

    /**
     * Only bind calls this. It takes twenty-two arguments in the same order as the fields, and the
     * same root object fills both the root slot and the frameTwo slot.
     */
    private ConstraintDetailBinding(FrameLayout root,
                                    ConstraintLayout container,
                                    View divider1,
                                    View divider2,
                                    View divider3,
                                    View divider4,
                                    ImageView imageOne,
                                    ImageView imageTwo,
                                    ImageView imageThree,
                                    FrameLayout frameOne,
                                    FrameLayout frameTwo,
                                    Toolbar toolbar,
                                    TextView titleView,
                                    TextView subtitleView,
                                    TextView detailView,
                                    TextView noteView,
                                    TextView statusView,
                                    TextView valueOne,
                                    TextView valueTwo,
                                    TextView valueThree,
                                    TextView captionView,
                                    TextView footerView) {
        this.rootView = root;
        this.container = container;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.noteView = noteView;
        this.statusView = statusView;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.captionView = captionView;
        this.footerView = footerView;
    }

    /**
     * The lookups run in this order: container, the four dividers, the three images, frameOne,
     * toolbar, then the ten text views. The first null stops the chain, so the exception always
     * names the earliest missing id in this order, not every missing one.
     */
    public static ConstraintDetailBinding bind(View view) {
        // id is reassigned before each lookup and read only by the throw. For example, if all
        // children exist except statusText, the chain passes noteText, statusView is null, every
        // enclosing if is skipped, and id still equals ViewIds.statusText.
        int id = ViewIds.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ViewIds.divider1;
            // findChildViewById searches the descendants of view and returns null when the id is
            // absent. That null is what each if below tests.
            View divider1 = ViewBindings.findChildViewById(view, id);
            if (divider1 != null) {
                id = ViewIds.divider2;
                View divider2 = ViewBindings.findChildViewById(view, id);
                if (divider2 != null) {
                    id = ViewIds.divider3;
                    View divider3 = ViewBindings.findChildViewById(view, id);
                    if (divider3 != null) {
                        id = ViewIds.divider4;
                        View divider4 = ViewBindings.findChildViewById(view, id);
                        if (divider4 != null) {
                            id = ViewIds.imageOne;
                            ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageOne != null) {
                                id = ViewIds.imageTwo;
                                ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageTwo != null) {
                                    id = ViewIds.imageThree;
                                    ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageThree != null) {
                                        id = ViewIds.frameOne;
                                        FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (frameOne != null) {
                                            // The root cast happens only after the first nine
                                            // children are found. A view that is not a FrameLayout
                                            // therefore fails with ClassCastException only when
                                            // those nine exist; otherwise the missing-id exception
                                            // comes first.
                                            FrameLayout root = (FrameLayout) view;
                                            id = ViewIds.toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                            if (toolbar != null) {
                                                // headerTitle feeds titleView; see the field
                                                // comments for the rest of the id-to-field pairing.
                                                id = ViewIds.headerTitle;
                                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (titleView != null) {
                                                    id = ViewIds.headerSubtitle;
                                                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (subtitleView != null) {
                                                        id = ViewIds.detailText;
                                                        TextView detailView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (detailView != null) {
                                                            id = ViewIds.noteText;
                                                            TextView noteView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (noteView != null) {
                                                                id = ViewIds.statusText;
                                                                TextView statusView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (statusView != null) {
                                                                    // The three value views use ids with the same names
                                                                    // as their fields.
                                                                    id = ViewIds.valueOne;
                                                                    TextView valueOne = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (valueOne != null) {
                                                                        id = ViewIds.valueTwo;
                                                                        TextView valueTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (valueTwo != null) {
                                                                            id = ViewIds.valueThree;
                                                                            TextView valueThree = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (valueThree != null) {
                                                                                id = ViewIds.caption;
                                                                                TextView captionView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (captionView != null) {
                                                                                    id = ViewIds.footer;
                                                                                    TextView footerView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (footerView != null) {
                                                                                        // The second root argument fills frameTwo. The
                                                                                        // argument order must match the constructor
                                                                                        // parameters exactly, because many have the same
                                                                                        // type and a swap would still compile.
                                                                                        return new ConstraintDetailBinding(
                                                                                            root,
                                                                                            container,
                                                                                            divider1,
                                                                                            divider2,
                                                                                            divider3,
                                                                                            divider4,
                                                                                            imageOne,
                                                                                            imageTwo,
                                                                                            imageThree,
                                                                                            frameOne,
                                                                                            root,
                                                                                            toolbar,
                                                                                            titleView,
                                                                                            subtitleView,
                                                                                            detailView,
                                                                                            noteView,
                                                                                            statusView,
                                                                                            valueOne,
                                                                                            valueTwo,
                                                                                            valueThree,
                                                                                            captionView,
                                                                                            footerView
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
        // Reached only when some lookup returned null. getResourceName converts the stored id into
        // its package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException rather than a checked exception, so
        // callers need not declare it.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * The return type is narrowed to FrameLayout, so callers get the concrete root type without
     * casting.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
