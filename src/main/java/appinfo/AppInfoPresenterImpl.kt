package appinfo

import etalon.sports.ru.extension.logException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class AppInfoPresenterImpl(
    private val interactor: AppInfoInteractor,
    private val view: AppInfoView
) : AppInfoPresenter {

    /**
     * Handed out as subscriptions, as JobOwner requires.
     */
    override val subscriptions = CompositeDisposable()

    // Loads in the background and delivers the result on the main thread
    override fun requestAppInfo(appName: String, lang: String) {
        addJob {
            interactor.loadAppInfo(appName, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showAppInfo(it) }, { error -> error.logException() })
        }
    }
}
