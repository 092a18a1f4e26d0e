/*
 * Binds a FrameLayout-rooted row holding the tweetui library's TweetView. bind looks the TweetView
 * up by id and refuses to build the binding when it is absent.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.twitter.sdk.android.tweetui.TweetView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of an embedded tweet row (item_news_twitter); bind fails on the first missing view. */
public final class ItemNewsTwitterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TweetView tweetView;

    private ItemNewsTwitterBinding(FrameLayout rootView, TweetView tweetView) {
        this.rootView = rootView;
        this.tweetView = tweetView;
    }

    @NonNull
    public static ItemNewsTwitterBinding bind(@NonNull View view) {
        // The lookup returns a plain View, so the TweetView cast fails with ClassCastException if
        // the id belongs to some other widget.
        return new ItemNewsTwitterBinding((FrameLayout) view, (TweetView) required(view, R.id.tweetView));
    }

    /**
     * Turns a failed lookup into a NullPointerException whose message carries the id's resource
     * name, so a layout mismatch is reported by name rather than as a bare null.
     */
    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
