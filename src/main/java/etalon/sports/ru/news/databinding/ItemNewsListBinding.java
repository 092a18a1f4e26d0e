/*
 * Holds one news-list row: a LinearLayout root and the nested binding of its content block, found
 * under id ltNewsContent.
 */
package etalon.sports.ru.news.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import databinding.ContentBinding;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for a news row of a news list (item_news_list): its content block. */
public final class ItemNewsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContentBinding ltNewsContent;

    private ItemNewsListBinding(LinearLayout rootView, ContentBinding ltNewsContent) {
        this.rootView = rootView;
        this.ltNewsContent = ltNewsContent;
    }

    @NonNull
    public static ItemNewsListBinding bind(@NonNull View view) {
        // The only required child; without it the row cannot be bound, and bind throws with the
        // id's resource name.
        View content = ViewBindings.findChildViewById(view, R.id.ltNewsContent);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ltNewsContent)));
        }
        // The child is handed to ContentBinding.bind before the root is cast, so a root that is
        // not a LinearLayout throws ClassCastException only after the nested bind has run.
        return new ItemNewsListBinding((LinearLayout) view, ContentBinding.bind(content));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
