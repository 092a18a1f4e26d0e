/*
 * Declares the presenter side of an ad display: readiness checks, start and stop, playback
 * positions, and attaching a view of type T together with cached ad state; results go to an
 * AdPresenterListener.
 */
package presenter;

import bridge.AdBridge;

import com.vungle.warren.error.VungleException;

import state.AdState;

public interface AdPresenter<T extends AdView> extends AdBridge.EventHandler {
    boolean isAdReady();

    void setEventListener(AdPresenterListener listener);

    void setStartPosition(int startPosition);

    void stop();

    void start();

    void setCurrentPosition(int position);

    void attachPresenter(T adView, AdState cache);

    void setAdMarkup(AdState adMarkup);

    void setAdMarkupCache(AdState cache);

    interface AdPresenterListener {
        void onSuccess(String adMarkup, String adUrl, String landingUrl);

        void onFailure(VungleException vungleException, String placement);
    }
}
