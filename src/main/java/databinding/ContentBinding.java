package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.news3.PollView;
import app.news3.TeaserTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of feed_news_content: a feed card's title, photo, teaser or poll, date and label. */
public final class ContentBinding implements ViewBinding {
    private final View rootView;
    public final TextView title;
    public final ImageView imgNews;
    public final TeaserTextView txtTeaser;
    public final PollView pollGroup;
    public final TextView publicationDate;
    public final TextView statusLabel;

    private ContentBinding(View rootView, TextView title, ImageView imgNews, TeaserTextView txtTeaser, PollView pollGroup, TextView publicationDate, TextView statusLabel) {
        this.rootView = rootView;
        this.title = title;
        this.imgNews = imgNews;
        this.txtTeaser = txtTeaser;
        this.pollGroup = pollGroup;
        this.publicationDate = publicationDate;
        this.statusLabel = statusLabel;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ContentBinding bind(View view) {
        int id;
        id = R.id.txtNewsTitle;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) throw missing(view, id);
        id = R.id.imgNews;
        ImageView imgNews = ViewBindings.findChildViewById(view, id);
        if (imgNews == null) throw missing(view, id);
        id = R.id.txtTeaser;
        TeaserTextView txtTeaser = ViewBindings.findChildViewById(view, id);
        if (txtTeaser == null) throw missing(view, id);
        id = R.id.pollGroup;
        PollView pollGroup = ViewBindings.findChildViewById(view, id);
        if (pollGroup == null) throw missing(view, id);
        id = R.id.publicationDate;
        TextView publicationDate = ViewBindings.findChildViewById(view, id);
        if (publicationDate == null) throw missing(view, id);
        id = R.id.statusLabel;
        TextView statusLabel = ViewBindings.findChildViewById(view, id);
        if (statusLabel == null) throw missing(view, id);
        return new ContentBinding((View) view, title, imgNews, txtTeaser, pollGroup, publicationDate, statusLabel);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
