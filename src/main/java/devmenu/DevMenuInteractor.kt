/*
 * Supplies the complete developer menu list as a single asynchronous result.
 */
package devmenu

import io.reactivex.Single

internal interface DevMenuInteractor {
    fun getItems(): Single<List<Any>>
}
