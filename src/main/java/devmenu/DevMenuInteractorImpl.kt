/*
 * Builds the menu list in two steps: it loads the static rows, then fetches the installation id
 * and appends it as an extra item, so on success the id row always comes after the static ones.
 */
package devmenu

import app.developer.InstallationIdItem
import io.reactivex.Single

internal class DevMenuInteractorImpl(private val repository: DevMenuRepository) : DevMenuInteractor {

    override fun getItems(): Single<List<Any>> {
        val items = mutableListOf<Any>()
        return repository.createItemsObservable()
            .flatMap { devMenuList ->
                items.addAll(devMenuList)
                repository.createInstallationIdObservable()
            }
            .map { firebaseId ->
                items.add(InstallationIdItem(firebaseId))
                items
            }
    }
}
