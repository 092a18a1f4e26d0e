/*
 * Coordinates startup. It pings the device for the screen, then fetches remote config, then tells
 * the view to show the screen on the main thread. Failures in either step go to handleGracefully
 * and are turned into completion, so the screen is still shown. Intents come from a
 * caller-supplied function and are forwarded to the view.
 */
package startup

import android.content.Intent
import app.remoteconfig.RemoteConfig
import etalon.sports.ru.extension.handleGracefully
import etalon.sports.ru.extension.observeOnMainThread
import etalon.sports.ru.extension.observeSingleOnMainThread
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import preferences.Preferences

class StartupPresenter(
    private val view: StartupView,
    private val interactor: ScreenInteractor,
    private val mainPreferences: Preferences
) : StartupActions {

    override val subscriptions = CompositeDisposable()

    /**
     * Always returns true, so onErrorComplete turns every remote config failure into completion.
     */
    private fun isErrorHandled(error: Throwable): Boolean {
        error.handleGracefully()
        return true
    }

    /**
     * Always returns true, so a failed ping never stops the chain from moving on to the config
     * fetch.
     */
    private fun isErrorIgnored(error: Throwable): Boolean {
        error.handleGracefully()
        return true
    }

    /**
     * Reached only by errors that get past both onErrorComplete steps, and it still shows the
     * screen so startup proceeds.
     */
    private fun onScreenError(error: Throwable) {
        error.handleGracefully()
        view.showScreen()
    }

    private fun trackFeedOpened() {
        // Stores the A/B variant only after a successful fetch, because the failure path skips
        // doOnComplete.
        mainPreferences.put("abc_fun_content_feed", RemoteConfig.getAbTestVariant())
    }

    override fun loadScreen(screen: String) {
        val loaderObservable = interactor.getScreenData(screen)
            .onErrorComplete(this::isErrorIgnored)
            .subscribeOn(Schedulers.io())
            .andThen(
                RemoteConfig.createFetchObservable()
                    .doOnComplete(::trackFeedOpened)
                    .onErrorComplete(this::isErrorHandled)
                    .subscribeOn(Schedulers.io())
            )
            .observeOnMainThread()

        // Added straight to subscriptions instead of going through addJob.
        subscriptions.add(loaderObservable.subscribe(view::showScreen, ::onScreenError))
    }

    override fun runIntentJob(getIntentListener: () -> Intent) = addJob {
        // fromCallable defers calling the listener until subscription, and any exception it throws
        // goes to handleGracefully.
        Single.fromCallable { getIntentListener() }
            .observeSingleOnMainThread()
            .subscribe({ intent -> view.showIntent(intent) }, { error -> error.handleGracefully() })
    }
}
