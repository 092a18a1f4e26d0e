/*
 * Screen contract: load display rows, toggle a tag by id, and persist the selection, returning a
 * map.
 */
package app.selvevo

import io.reactivex.Completable
import io.reactivex.Single

interface TagSelectionInteractor {
    fun loadTags(): Single<List<Any>>

    fun setTagSelected(selected: Boolean, id: String): Completable

    fun saveSelection(): Single<Map<String, Any?>>
}
