package devmenu

import app.developer.InstallationIdItem
import fq.v_2

internal class DevMenuInteractorImpl(private val repository: DevMenuRepository) : DevMenuInteractor {

    override fun getItems(): v_2<List<Any>> {
        // One list per call: the fixed items come first, and the installation ID item is appended
        // last.
        val items = mutableListOf<Any>()
        return repository.createItemsObservable()
            .n { devMenuList ->
                items.addAll(devMenuList)
                repository.createInstallationIdObservable()
            }
            .t { firebaseId ->
                items.add(InstallationIdItem(firebaseId))
                items
            }
    }
}
