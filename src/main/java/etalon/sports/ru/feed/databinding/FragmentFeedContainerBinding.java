/*
 * Holds typed references to the feed container's views, filled once by bind. These are the
 * MotionLayout root, a nested group for the match teasers, the tab row, the personalise button,
 * the page pager and two included parts. bind looks each view up by id through find, which throws
 * with the id's resource name. The teaser pager and its dots are searched inside the teaser group,
 * not the whole tree. No field changes after construction.
 */
package etalon.sports.ru.feed.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import etalon.sports.ru.team.widget.PageIndicator;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_feed_container: the match teasers above the feed's tabs (with the button that edits them) and pages. */
public final class FragmentFeedContainerBinding implements ViewBinding {
    private final MotionLayout rootView;
    /**
     * The same object as rootView, also exposed as a public field under the layout's id.
     */
    public final MotionLayout ltRoot;
    public final Matches ltMatches;
    public final TabLayout tabLayout;
    public final Button btnPersonalize;
    public final ViewPager2 viewPager;
    public final Part ltProgress;
    public final Part ltError;

    private FragmentFeedContainerBinding(MotionLayout rootView, Matches ltMatches, TabLayout tabLayout,
            Button btnPersonalize, ViewPager2 viewPager, Part ltProgress, Part ltError) {
        this.rootView = rootView;
        this.ltRoot = rootView;
        this.ltMatches = ltMatches;
        this.tabLayout = tabLayout;
        this.btnPersonalize = btnPersonalize;
        this.viewPager = viewPager;
        this.ltProgress = ltProgress;
        this.ltError = ltError;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentFeedContainerBinding bind(@NonNull View view) {
        // Looked up before its children, because matchPager and pageIndicator are searched only
        // under it.
        View matches = find(view, R.id.ltMatches);
        // Java evaluates arguments left to right, so the lookups run in this order: teasers, tabs,
        // button, pager, progress, error. A root that is not a MotionLayout fails the cast.
        return new FragmentFeedContainerBinding((MotionLayout) view,
                new Matches(matches, (ViewPager) find(matches, R.id.matchPager), (PageIndicator) find(matches, R.id.pageIndicator)),
                (TabLayout) find(view, R.id.tabLayout), (Button) find(view, R.id.btnPersonalize),
                (ViewPager2) find(view, R.id.viewPager),
                new Part(find(view, R.id.ltProgress)), new Part(find(view, R.id.ltError)));
    }

    private static View find(View view, int id) {
        View found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName gives the full package:type/entry name of the id.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    @NonNull
    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    /** An included part (progress, error state) bound by its root. */
    public static final class Part {
        /**
         * Only the part's root is kept; its inner views are not bound.
         */
        public final View root;

        Part(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    /** The match teasers: their pager and its page dots. */
    public static final class Matches {
        public final View root;
        public final ViewPager matchPager;
        public final PageIndicator pageIndicator;

        Matches(View root, ViewPager matchPager, PageIndicator pageIndicator) {
            this.root = root;
            this.matchPager = matchPager;
            this.pageIndicator = pageIndicator;
        }

        public View getRoot() {
            return root;
        }
    }
}
