/*
 * Ad view driven by BannerPresenter, adding position and playback queries, file loading and
 * control toggles.
 */
package presenter;

import java.io.File;

import impl.BannerPresenter;

public interface BannerView extends AdView<BannerPresenter> {
    int getPosition();

    boolean isVideoPlaying();

    boolean canClose();

    void onAttached();

    void load(File path, boolean muted, int orientation);

    void setControls(boolean isCta, boolean isClose);
}
