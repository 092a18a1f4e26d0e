/*
 * Loads ads through AdsRepository for four placements and builds the HTML for a video ad. Each ad
 * getter creates a new Single on every access. It passes a unit id, a fixed numeric string and an
 * AdType to loadAd2, and turns any error into a logged empty Optional, so subscribers never see a
 * failure from these getters. For video, the HTML template from RemoteConfig and an id from the
 * caller's lambda are read in parallel on the io scheduler. Jsoup then writes the id, app name,
 * bundle and GDPR values from the injected preferences into the first body div.
 */
package ads2

import android.content.SharedPreferences
import ads4.Ads
import ads4.AdsRepository
import app.nativead.AdType
import app.nativead.CustomAdModel
import app.remoteconfig.RemoteConfig
import app.ui.Optional
import io.reactivex.schedulers.Schedulers
import etalon.sports.ru.ads.AdVideoEmptyException
import etalon.sports.ru.extension.logError
import io.reactivex.Single
import org.jsoup.Jsoup

class AdSourceImpl(
    private val adsRepository: AdsRepository,
    private val gdprPreferences: SharedPreferences
) : AdSource {

    override val betAndWatchAd: Single<Optional<CustomAdModel>>
        get() = adsRepository.loadAd2(
            Ads.betAndWatchUnitId, "11991583",
            AdType.BET_AND_WATCH
        ).onErrorReturn(::onBetAndWatchError)

    /**
     * This reuses commentAd, so an empty Optional is still paired with RemoteConfig.getMaxIndex().
     * The index is read when map runs, after the ad arrives.
     */
    override val commentPinnedAdWithPosition: Single<Pair<Optional<CustomAdModel>, Int>>
        get() = commentAd.map { ad -> ad.toPinnedAdWithPosition() }

    override val chatAd: Single<Optional<CustomAdModel>>
        get() = adsRepository.loadAd2(
            adsRepository.chatMessageUnitId, "12007306",
            AdType.CHAT
        ).onErrorReturn(::onChatAdError)

    override fun getAdVideo(
        appName: String,
        appId: String,
        getIdWithContext: () -> String
    ): Single<String> {
        // zip waits for both sources. Each source maps its own error to an empty string, so
        // neither one fails the zip. An empty template then becomes AdVideoEmptyException in
        // buildAdVideoRequest, while an empty id passes through unchanged.
        return Single.zip(
            loadDugoutAdVideo()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(::emptyVideoHtmlOnError),
            Single.fromCallable {
                // Runs on the io scheduler, so the lambda may block; if it throws, the result is
                // an empty id rather than an error.
                getIdWithContext()
            }.subscribeOn(Schedulers.io())
                .onErrorReturn(::emptyAdIdOnError),
            ::combineVideoAndId
        ).flatMap { (videoHtml, videoAdId) ->
            buildAdVideoRequest(appName, appId, videoHtml, videoAdId)
        }
    }

    override val clickableImageAd: Single<Optional<CustomAdModel>>
        get() = adsRepository.loadAd2(
            adsRepository.customClickableImageUnitId,
            "12023153",
            AdType.CLICKABLE_IMAGE
        ).onErrorReturn(::onClickableImageError)

    override val commentAd: Single<Optional<CustomAdModel>>
        get() = adsRepository.loadAd2(
            RemoteConfig.getSource(), "12013229",
            AdType.COMMENT
        ).onErrorReturn(::onCommentAdError)

    /**
     * A getter, so the template is read from RemoteConfig on each call; loadDugoutAdVideo delays
     * that read until subscription.
     */
    private val dugoutAdVideo: String
        get() = RemoteConfig.getDugoutAdVideo()

    private fun loadDugoutAdVideo(): Single<String> = Single.fromCallable { dugoutAdVideo }

    private fun buildAdVideoRequest(
        appName: String,
        appId: String,
        videoHtml: String,
        videoAdId: String
    ): Single<String> {
        // Only an empty template is rejected. Any non-empty text, even one without a div, is
        // parsed and returned.
        return if (videoHtml.isNotEmpty()) {
            Single.fromCallable {
                renderAdVideo(
                    videoHtml = videoHtml,
                    adId = videoAdId,
                    appName = appName,
                    appId = appId
                )
            }
        } else {
            Single.error(AdVideoEmptyException())
        }
    }

    private fun renderAdVideo(
        videoHtml: String,
        adId: String,
        appName: String,
        appId: String
    ): String {
        return injectAdParams(
            sourceHtml = videoHtml,
            deviceId = adId,
            appName = appName,
            appBundle = appId
        )
    }

    private fun emptyVideoHtmlOnError(error: Throwable): String {
        error.logError()
        return ""
    }

    private fun emptyAdIdOnError(error: Throwable): String {
        error.logError()
        return ""
    }

    private fun combineVideoAndId(videoHtml: String, adId: String): Pair<String, String> {
        return videoHtml to adId
    }

    private fun onBetAndWatchError(error: Throwable): Optional<CustomAdModel> {
        error.logError()
        return Optional.empty()
    }

    private fun onChatAdError(error: Throwable): Optional<CustomAdModel> {
        error.logError()
        return Optional.empty()
    }

    private fun onClickableImageError(error: Throwable): Optional<CustomAdModel> {
        error.logError()
        return Optional.empty()
    }

    private fun onCommentAdError(error: Throwable): Optional<CustomAdModel> {
        error.logError()
        return Optional.empty()
    }

    private fun Optional<CustomAdModel>.toPinnedAdWithPosition(): Pair<Optional<CustomAdModel>, Int> {
        return this to RemoteConfig.getMaxIndex()
    }

    private fun injectAdParams(
        sourceHtml: String,
        deviceId: String,
        appName: String,
        appBundle: String
    ): String {
        val document = Jsoup.parse(sourceHtml)

        // Replaces the whole body style attribute to clear margin and padding.
        document.body().attr("style", "margin:0;padding:0")

        // Only direct children of body are checked. A deeper div is ignored, and if there is no
        // div the data attributes are skipped.
        val dataDiv = document.body().children().firstOrNull { it.tagName() == "div" }

        dataDiv?.apply {
            dataset()["device_id"] = deviceId
            dataset()["app_name"] = appName
            dataset()["app_bundle"] = appBundle
            // If a key is missing, consent falls back to an empty string and gdpr falls back to 0.
            dataset()["gdpr_consent"] = gdprPreferences.getString("IABTCF_TCString", "")
            dataset()["gdpr"] = gdprPreferences.getInt("IABTCF_gdprApplies", 0).toString()
        }

        // Returns the whole document, including the html, head and body wrappers that Jsoup adds
        // around a fragment.
        return document.toString()
    }
}
