// Stand-in for Google Mobile Ads' AdLoader: there is no ad server; a load of a custom format a run has set (setCustomFormatAd) delivers that ad, every other load ends in onAdFailedToLoad (no fill), on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import java.util.HashMap;
import java.util.Map;

public class AdLoader {
    private static final Map<String, Map<String, String>> CUSTOM_FORMAT_TEXTS = new HashMap<>();

    private final AdListener listener;
    private final String customFormatId;
    private final NativeCustomFormatAd.OnCustomFormatAdLoadedListener customFormatLoaded;

    private AdLoader(AdListener listener, String customFormatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener customFormatLoaded) {
        this.listener = listener;
        this.customFormatId = customFormatId;
        this.customFormatLoaded = customFormatLoaded;
    }

    /** Stand-in only: the text assets that loads of this custom format bring (null: no fill again). */
    public static synchronized void setCustomFormatAd(String formatId, Map<String, String> texts) {
        if (texts == null) CUSTOM_FORMAT_TEXTS.remove(formatId);
        else CUSTOM_FORMAT_TEXTS.put(formatId, new HashMap<>(texts));
    }

    public void loadAd(AdRequest request) {
        Map<String, String> texts;
        synchronized (AdLoader.class) {
            texts = customFormatId == null ? null : CUSTOM_FORMAT_TEXTS.get(customFormatId);
        }
        if (texts != null && customFormatLoaded != null) {
            new Handler(Looper.getMainLooper()).post(() -> customFormatLoaded.onCustomFormatAdLoaded(new TextAd(texts)));
            return;
        }
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(3, "No ad config.", "com.google.android.gms.ads")));
    }

    private static final class TextAd implements NativeCustomFormatAd {
        private final Map<String, String> texts;

        TextAd(Map<String, String> texts) {
            this.texts = texts;
        }

        @Override
        public CharSequence getText(String assetName) {
            return texts.get(assetName);
        }

        /**
         * Image assets are always null here, and clicks and impressions do nothing, while the
         * SDK's custom-format ad returns its images and reports clicks and impressions.
         */
        @Override
        public NativeAd.Image getImage(String assetName) {
            return null;
        }

        @Override
        public void performClick(String assetName) {
        }

        @Override
        public void recordImpression() {
        }
    }

    /**
     * This is always false here, even right after loadAd, while the SDK's AdLoader reports true
     * while a request is in flight.
     */
    public boolean isLoading() {
        return false;
    }

    public static class Builder {
        private AdListener listener;
        private String customFormatId;
        private NativeCustomFormatAd.OnCustomFormatAdLoadedListener customFormatLoaded;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The listener is ignored here, so no native ad ever reaches it, while the SDK hands each
         * loaded native ad to it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        /**
         * The listener and sizes are ignored here, so no banner is ever delivered through this
         * builder.
         */
        public Builder forAdManagerAdView(OnAdManagerAdViewLoadedListener listener, AdSize... sizes) {
            return this;
        }

        public Builder forCustomFormatAd(String formatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener loaded,
                                         NativeCustomFormatAd.OnCustomClickListener clicked) {
            this.customFormatId = formatId;
            this.customFormatLoaded = loaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener, customFormatId, customFormatLoaded);
        }
    }
}
