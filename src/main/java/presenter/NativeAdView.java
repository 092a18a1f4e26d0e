/*
 * Presenter for an ExpandedAdView adding loading, auto-rotate and progress callbacks.
 */
package presenter;

public interface NativeAdView extends AdPresenter<ExpandedAdView> {
    void startLoading();

    void setAutoRotate(boolean enabled);

    void setProgressValue(int currentTime, float progress);

    void onPrepared();
}
