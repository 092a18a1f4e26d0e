/*
 * Contract for loading tag entities and persisting a tag list as a Completable.
 */
package app.selvevo

import app.tag.TagEntity
import io.reactivex.Completable
import io.reactivex.Single

interface TagFeedRepository {
    fun getTags(): Single<List<TagEntity>>
    fun saveInfo(listTagFeed: List<TagEntity>): Completable
}
