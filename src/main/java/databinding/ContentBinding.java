/*
 * Holds typed references to the six views of a news card's content block, so callers avoid
 * repeated lookups. bind finds each child by id and casts it to TextView, ImageView, or the app's
 * teaser and poll view types. A view found with another type fails with ClassCastException, and an
 * absent one fails with the NullPointerException built by required. The bound view itself is what
 * getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.content.ui.poll.PollGroupView;
import news.feed.TeaserTextView;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the content block of a news card (view_news_content); bind fails on the first missing view. */
public final class ContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView publicationDate;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final ImageView imgNews;

    /**
     * Typed as TeaserTextView, so the layout must declare that class at txtTeaser; a plain
     * TextView there would fail the cast in bind.
     */
    @NonNull
    public final TeaserTextView txtTeaser;

    @NonNull
    public final PollGroupView pollGroup;

    private ContentBinding(View rootView, TextView title, TextView publicationDate, TextView statusLabel,
            ImageView imgNews, TeaserTextView txtTeaser, PollGroupView pollGroup) {
        this.rootView = rootView;
        this.title = title;
        this.publicationDate = publicationDate;
        this.statusLabel = statusLabel;
        this.imgNews = imgNews;
        this.txtTeaser = txtTeaser;
        this.pollGroup = pollGroup;
    }

    /**
     * Arguments are evaluated left to right, so the view reported is the first one absent in this
     * order: title, publicationDate, statusLabel, imgNews, txtTeaser, pollGroup.
     */
    @NonNull
    public static ContentBinding bind(@NonNull View view) {
        return new ContentBinding(view,
                (TextView) required(view, R.id.title),
                (TextView) required(view, R.id.publicationDate),
                (TextView) required(view, R.id.statusLabel),
                (ImageView) required(view, R.id.imgNews),
                (TeaserTextView) required(view, R.id.txtTeaser),
                (PollGroupView) required(view, R.id.pollGroup));
    }

    private static View required(View view, int id) {
        View child = ViewBindings.findChildViewById(view, id);
        // The message carries the id's resource name, so the log shows which view the layout
        // lacks.
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
