/*
 * Loads the settings rows on the io scheduler and delivers them to the view on the main thread.
 * The subscription is passed to addJob, and subscriptions holds a CompositeDisposable. On error
 * the view receives nothing and the throwable goes to handleException.
 */
package app.settings

import app.navigation.JobOwner
import etalon.sports.ru.extension.handleException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SettingsPresenter(
    private val interactor: SettingsInteractor,
    private val view: SettingsView
) : JobOwner {

    override val subscriptions: CompositeDisposable = CompositeDisposable()

    fun loadSettings() {
        addJob {
            interactor.loadItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.showItems(it)
                    },
                    { error ->
                        error.handleException()
                    }
                )
        }
    }
}
