/*
 * Ad view paired with FullscreenAdView that can show or hide controls.
 */
package presenter;

public interface ControlsView extends AdView<FullscreenAdView> {
    void setVisibility(boolean visible);

    void showControls();
}
