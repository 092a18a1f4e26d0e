package devmenu

import app.navigation.JobOwner
import etalon.sports.ru.extension.applySchedulers
import etalon.sports.ru.extension.handleError
import iq.a_2

internal class DevMenuPresenter(
    private val interactor: DevMenuInteractor,
    private val view: DevMenuView
) : JobOwner {

    override val subscriptions = a_2()

    /**
     * Items go to the view; errors go to handleError, not to the view.
     */
    fun loadItems() = launch {
        interactor.getItems()
            .applySchedulers()
            .x(view::showItems) { error -> error.handleError() }
    }
}
