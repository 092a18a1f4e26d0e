package etalon.sports.ru.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import databinding.ContentBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_news_list: a news card of the feed, with its content, social and comment parts. */
public final class ItemNewsListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ContentBinding ltNewsContent;

    private ItemNewsListBinding(LinearLayout rootView, ContentBinding ltNewsContent) {
        this.rootView = rootView;
        this.ltNewsContent = ltNewsContent;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static ItemNewsListBinding bind(@NonNull View view) {
        int id;
        id = R.id.ltNewsContent;
        View ltNewsContentView = ViewBindings.findChildViewById(view, id);
        if (ltNewsContentView == null) throw missing(view, id);
        return new ItemNewsListBinding((LinearLayout) view, ContentBinding.bind(ltNewsContentView));
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
