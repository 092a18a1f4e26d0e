/*
 * Loads custom-format native ads through the Google Mobile Ads AdLoader and exposes each load as
 * an RxJava Single of an optional mapped model. loadAd2 wraps loadCustomFormatAd in Single.create.
 * The loader's success callback caches the raw ad by format id, maps it through CustomAdMapper and
 * emits the result, while a load failure emits an empty result. Requests carry targeting taken
 * from the language preference, remote config and session depth. Mapped models report clicks and
 * impressions back to the raw ad through one shared event handler.
 */
package ads4

import android.content.Context
import app.nativead.AdType
import app.nativead.CustomAdMapper
import app.nativead.CustomAdModel
import app.remoteconfig.RemoteConfig
import app.ui.Optional
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import io.reactivex.Single
import io.reactivex.SingleEmitter
import id.AdPreferences
import preferences.Preferences

class AdsRepository(
    private val applicationContext: Context,
    private val adMapper: CustomAdMapper,
    private val adsPreferences: AdPreferences,
    mainPreferences: Preferences,
) {

    /**
     * Language preference with the default "es"; the lang delegate is read each time a request is
     * built.
     */
    private val langPreference = mainPreferences.getPreference(
        "lang",
        "es"
    )

    /**
     * Keeps the most recent ad for each format id; a new load for the same format replaces the
     * earlier one.
     */
    private var adCache = HashMap<String, NativeCustomFormatAd>()

    private val lang by langPreference


    /**
     * Each subscription starts a new load, and the Single succeeds with an empty Optional when
     * loading fails or the mapper returns null.
     */
    fun loadAd2(
        adUnit: String,
        customId: String,
        adType: AdType
    ): Single<Optional<CustomAdModel>> {
        return Single.create { emitter ->
            loadCustomFormatAd(adUnit, customId, adType, emitter)
        }
    }

    private fun loadCustomFormatAd(
        adUnitId: String,
        format: String,
        adType: AdType,
        emitter: SingleEmitter<Optional<CustomAdModel>>
    ) {
        // Without ads allowed the emitter gets an empty result, the request still goes out.
        if (!isAdFree) {
            if (emitter.isDisposed) return
            // After this onSuccess the emitter reports itself disposed, so the later loaded or
            // failed callbacks return early and emit nothing more.
            emitter.onSuccess(Optional.empty())
        }

        val adRequest = buildAdRequest()

        // The format string serves both as the custom format id and as the cache key.
        AdLoader.Builder(applicationContext, adUnitId).forCustomFormatAd(
            format,
            { customAd ->
                onCustomFormatAdLoaded(format, emitter, adType, customAd)
            },
            { ad, string -> ignoreAdClick(ad, string) }
        ).withAdListener(object : AdListener() {
            // A failed load is reported as success with an empty Optional, not as an error.
            override fun onAdFailedToLoad(error: LoadAdError) {
                if (emitter.isDisposed) return
                emitter.onSuccess(Optional.empty())
            }
        }).build().loadAd(adRequest)
    }

    /**
     * A new request is built for every load, so session depth and remote config values are read at
     * request time.
     */
    private fun buildAdRequest() = AdManagerAdRequest.Builder()
        .addCustomTargeting("lang_android", lang)
        .addCustomTargeting("version_android", "3.4.3")
        .addCustomTargeting("inread_type", "all")
        .addTargeting()
        .addCustomTargeting("ads_appearance", RemoteConfig.getRetryCount().toString())
        .addCustomTargeting("sessionDepth", Ads.sessionDepth.toString())
        .build()

    private fun onCustomFormatAdLoaded(
        id: String, emitter: SingleEmitter<Optional<CustomAdModel>>,
        adType: AdType, customAd: NativeCustomFormatAd
    ) {
        // The ad is cached before the disposal check, so it is stored even when nobody is
        // subscribed any more.
        adCache[id] = customAd
        if (emitter.isDisposed) return
        // buildAdItem reads the ad just cached under the same id; a null from the mapper becomes
        // an empty Optional.
        emitter.onSuccess(Optional.ofNullable(buildAdItem(id, adType)))
    }


    /**
     * AdEventHandler lets the mapped model report clicks and impressions on the cached native ad.
     */
    private fun buildAdItem(id: String, adType: AdType) =
        adMapper.map(adCache[id], adType, AdEventHandler)

    private fun ignoreAdClick(ad: NativeCustomFormatAd, string: String) {}

    /**
     * Each unit id is read from string resources on every access.
     */
    val chatMessageUnitId get() = applicationContext.getString(R.string.ad_custom_chat_message_unit_ad)
    val customClickableImageUnitId get() = applicationContext.getString(R.string.ad_custom_clickable_image)
    val dailyBonusUnitId get() = applicationContext.getString(R.string.ad_custom_daily_bonus)

    /**
     * Evaluated on every load, so a change in remote config applies to the next request.
     */
    private val isAdFree get() = RemoteConfig.isVersionInRange()


    /**
     * A stateless singleton shared by every mapped ad: CLICK performs a click on the "Logo" asset,
     * any other event records an impression, and a null ad does nothing.
     */
    private object AdEventHandler : (AdEventType, NativeCustomFormatAd?) -> Unit {
        override fun invoke(type: AdEventType, ad: NativeCustomFormatAd?) {
            when (type) {
                AdEventType.CLICK ->
                    ad?.performClick("Logo")
                else ->
                    ad?.recordImpression()
            }
        }

    }
}
