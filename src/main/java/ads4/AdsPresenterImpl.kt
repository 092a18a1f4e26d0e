package ads4

import ads2.AdSource
import app.nativead.CustomAdModel
import app.ui.Optional
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.handleUnhandledError
import iq.a_2

class AdsPresenterImpl(
    private val view: AdsView,
    private val adsInteractor: AdSource,
) : AdsPresenter {

    override val subscriptions: a_2 = a_2()
    /**
     * Stays null until getAdVideo delivers; an error leaves the previous value in place.
     */
    override var appId: String? = null

    /**
     * All load failures in this presenter go through the shared unhandled-error hook.
     */
    private fun handleError(th: Throwable) {
        handleUnhandledError(th)
    }

    private fun isAdAvailable(optional: Optional<CustomAdModel>) = optional.isPresent

    /**
     * Calls get() directly, so the Optional must be present, as isAdAvailable checks.
     */
    private fun deliverAd(optional: Optional<CustomAdModel>) {
        view.showAd(optional.get())
    }

    /**
     * An empty result is ignored, so the view keeps whatever ad it already shows there.
     */
    override fun loadBanners() {
        launchJob {
            adsInteractor.getCommentPinnedAdWithPosition()
                .applySchedulers()
                .x(
                    { (customAd, position) ->
                        if (customAd.isPresent) {
                            view.refreshAd(customAd.get(), position)
                        }
                    },
                    { handleError(it) }
                )
        }
    }

    override fun fetchAppId(
        appName: String, appId: String,
        getIdWithContext: () -> String
    ) {
        // getIdWithContext is handed to the ad source unchanged; it is not called here.
        launchJob {
            adsInteractor.getAdVideo(appName, appId, getIdWithContext)
                .applySchedulers()
                .x(
                    { this.appId = it },
                    { handleError(it) }
                )
        }
    }

    override fun subscribeToAdClicks() {
        subscriptions.c(adsInteractor.getClickableImageAd().applySchedulers()
            .m { isAdAvailable(it) }
            .i({ deliverAd(it) }, { handleError(it) }))
    }
}
