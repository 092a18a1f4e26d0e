/*
 * Subscribes to the ad source's streams on the schedulers set by applySchedulers and hands the
 * results to the view. Pinned comment ads go to refreshAd together with their position, clickable
 * image ads go to showAd, and the video lookup result is stored in appId. Empty results never
 * reach the view, and every error is passed to handleUnhandledError.
 */
package ads4

import ads2.AdSource
import app.nativead.CustomAdModel
import app.ui.Optional
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.handleUnhandledError
import io.reactivex.disposables.CompositeDisposable

class AdsPresenterImpl(
    private val view: AdsView,
    private val adsInteractor: AdSource,
) : AdsPresenter {

    /**
     * Holds the click subscription directly; the other two streams are registered through addJob.
     */
    override val subscriptions = CompositeDisposable()
    /**
     * Stays null until a fetchAppId request succeeds; each later success overwrites it.
     */
    override var appId: String? = null

    private fun handleError(th: Throwable) {
        handleUnhandledError(th)
    }

    private fun isAdAvailable(optional: Optional<CustomAdModel>) = optional.isPresent()

    private fun deliverAd(optional: Optional<CustomAdModel>) {
        view.showAd(optional.get())
    }

    override fun loadBanners() {
        addJob {
            adsInteractor.commentPinnedAdWithPosition
                .applySchedulers()
                .subscribe(
                    { (customAd, position) ->
                        if (customAd.isPresent()) {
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
        addJob {
            // getIdWithContext is forwarded unchanged, so the ad source decides when to call it.
            adsInteractor.getAdVideo(appName, appId, getIdWithContext)
                .applySchedulers()
                .subscribe(
                    { this.appId = it },
                    { handleError(it) }
                )
        }
    }

    override fun subscribeToAdClicks() {
        // The filter removes empty results before deliverAd runs, so its get call always finds a
        // value.
        subscriptions.add(adsInteractor.clickableImageAd.applySchedulers()
            .filter { isAdAvailable(it) }
            .subscribe({ deliverAd(it) }, { handleError(it) }))
    }
}
