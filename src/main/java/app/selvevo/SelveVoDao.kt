/*
 * Local storage for tag entities: read as a Single, written synchronously.
 */
package app.selvevo

import app.tag.TagEntity
import io.reactivex.Single

interface SelveVoDao {
    fun getTags(): Single<List<TagEntity>>

    fun saveTags(listTagFeed: List<TagEntity>)
}
