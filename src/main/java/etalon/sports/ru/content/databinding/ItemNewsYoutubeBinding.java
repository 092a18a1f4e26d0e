/*
 * Binds a FrameLayout-rooted video row with three children: a YouTubePlayerView and two
 * ImageViews, a preview and a play icon. bind looks each up in turn through required, which throws
 * on the first absent id, so callers get either all three views or an exception.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Typed holder for the views of a row or screen layout; bind fails on the first missing view. */
public final class ItemNewsYoutubeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final YouTubePlayerView player;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final ImageView imgPlay;

    private ItemNewsYoutubeBinding(FrameLayout rootView, YouTubePlayerView player, ImageView imgPreview, ImageView imgPlay) {
        this.rootView = rootView;
        this.player = player;
        this.imgPreview = imgPreview;
        this.imgPlay = imgPlay;
    }

    @NonNull
    public static ItemNewsYoutubeBinding bind(@NonNull View view) {
        // Lookups run in argument order: player, imgPreview, imgPlay. With both player and imgPlay
        // absent, the error names player only.
        return new ItemNewsYoutubeBinding((FrameLayout) view, (YouTubePlayerView) required(view, R.id.player), (ImageView) required(view, R.id.imgPreview), (ImageView) required(view, R.id.imgPlay));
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
