// Stand-in for Google Mobile Ads' InterstitialAd: every load is filled on the main thread with a placeholder ad whose show() reports itself shown and closed at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // A load never fails here, while the SDK may call onAdFailedToLoad instead.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new Placeholder(adUnitId)));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void show(Activity activity);

    private static final class Placeholder extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;

        Placeholder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void show(Activity activity) {
            // Nothing is shown, and both callbacks fire within this call, while the SDK reports
            // the dismissal only after the user closes the ad.
            Log.d("InterstitialAd", "shown " + adUnitId + " over " + activity.getClass().getName());
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        }
    }
}
