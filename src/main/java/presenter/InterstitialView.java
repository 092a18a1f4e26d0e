/*
 * Presenter for a BannerView adding progress updates, completion, mute and a check before opening
 * a URL.
 */
package presenter;

public interface InterstitialView extends AdPresenter<BannerView> {
    void hideControls();

    void setProgress(int seconds, float percentage);

    void onCompletion();

    void updateProgress(int timeInSeconds, float percentage);

    boolean canOpenUrl(String launchUrl);

    void setMuted(boolean mute);
}
