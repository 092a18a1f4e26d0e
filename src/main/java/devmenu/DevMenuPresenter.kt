/*
 * Loads the menu list through the interactor and hands the result to the view's showItems, while
 * errors go to handleError and not to the view. The subscription is passed to addJob.
 */
package devmenu

import app.navigation.JobOwner
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.handleError
import io.reactivex.disposables.CompositeDisposable

internal class DevMenuPresenter(
    private val interactor: DevMenuInteractor,
    private val view: DevMenuView
) : JobOwner {

    override val subscriptions = CompositeDisposable()

    fun loadItems() = addJob {
        interactor.getItems()
            .applySchedulers()
            .subscribe(view::showItems) { error -> error.handleError() }
    }
}
