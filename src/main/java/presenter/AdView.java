/*
 * Declares what a presenter can ask its ad view to do: show or close the ad, load a URL, show a
 * dialog, control media playback and orientation, and report the site URL.
 */
package presenter;

import android.content.DialogInterface;

import bridge.AdCallback;

public interface AdView<T extends AdPresenter> {
    void setPresenter(T presenter);

    void close();

    void showAd(String placement, String eventId, com.vungle.warren.utility.a_2.f_2 analyticsProperties, AdCallback callback);

    boolean isReady();

    void loadUrl(String url);

    void showContent();

    void showDialog(String title, String message, String positive, String negative, DialogInterface.OnClickListener listener);

    void dismiss();

    void seekTo(long to);

    void pause();

    void play();

    void resume();

    void setOrientation(int orientation);

    String getWebsiteUrl();

    void hideToolbar();
}
