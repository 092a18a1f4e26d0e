package appinfo

import etalon.sports.ru.extension.logException

internal class AppInfoPresenterImpl(
    private val interactor: AppInfoInteractor,
    private val view: AppInfoView
) : AppInfoPresenter {

    /**
     * Handed out through getSubscriptions as JobOwner requires.
     */
    private val disposables = iq.a_2()

    // Loads in the background and delivers the result on the main thread
    override fun requestAppInfo(appName: String, lang: String) {
        launch {
            interactor.loadAppInfo(appName, lang)
                .z(dr.a_2.b())
                .u(hq.a_2.a())
                .x({ view.showAppInfo(it) }, { error -> error.logException() })
        }
    }

    override fun getSubscriptions(): iq.a_2 {
        return disposables
    }
}
