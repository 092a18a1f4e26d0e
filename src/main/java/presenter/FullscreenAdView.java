/*
 * Presenter for a ControlsView that also takes touch events and close visibility.
 */
package presenter;

import android.view.MotionEvent;

public interface FullscreenAdView extends AdPresenter<ControlsView> {
    void onTouch(MotionEvent event);

    void setCloseVisible(boolean visible);
}
