/*
 * Wraps a row whose root is a FrameLayout with a single WebView child, resolved once in bind
 * through required. The casts there make a root or child of another class fail with a
 * ClassCastException, while a missing id fails with a NullPointerException naming it. getRoot
 * returns that same root.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of ItemNewsIframeBinding; bind fails on the first missing view. */
public final class ItemNewsIframeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    private ItemNewsIframeBinding(FrameLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public static ItemNewsIframeBinding bind(@NonNull View view) {
        // The root is cast before the WebView is searched for, since Java evaluates arguments left
        // to right.
        return new ItemNewsIframeBinding((FrameLayout) view, (WebView) required(view, R.id.webView));
    }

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
