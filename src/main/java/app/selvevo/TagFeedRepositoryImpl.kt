/*
 * Builds the tag list by merging the locally stored tags with the server's top tags. A
 * world-football tag is prepended to the server tags. Both sources load in parallel on the io
 * scheduler, and their results are merged so the local selection carries over. saveInfo writes a
 * list through the DAO only when the Completable is subscribed.
 */
package app.selvevo

import app.comments2.TopTagListQuery
import app.tag.TagEntity
import app.tag.TagType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rxQuery
import etalon.sports.ru.extension.checkErrors
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mapper2.TournamentAndTeamMapper

class TagFeedRepositoryImpl(
        private val selveVoDao: SelveVoDao,
        private val apolloClient: ApolloClient,
        private val tagMapper: TournamentAndTeamMapper,
) : TagFeedRepository {

    companion object {
        private const val WORLD_FOOTBALL_ID = "world_football"
    }

    override fun getTags(): Single<List<TagEntity>> {
        // Example: local A(selected), B(selected), C(unselected) and remote A(unselected), D.
        // Remote A becomes selected and local A is cleared, so the result is A, D and B, while C
        // is dropped. Entities are mutated in place.
        return Single.zip(
                getTagsLocal().subscribeOn(Schedulers.io()),
                getTagsRemote().subscribeOn(Schedulers.io()).onErrorReturn { emptyList() },
                { localList, remoteList ->
                    // Remote tags take over the local selection; matched local tags are then unselected
                    remoteList.forEach { remoteItem ->
                        val localItem = localList.find { it.id == remoteItem.id }
                        localItem?.let {
                            remoteItem.selected = it.selected
                            // Clearing the local flag keeps matched tags out of the append below,
                            // which prevents duplicates.
                            it.selected = false
                        }
                    }

                    // Local tags that are still selected were not returned by the server
                    remoteList.toMutableList().apply {
                        // Unselected local-only tags are dropped, and the combined list is then
                        // sorted by type, then title.
                        addAll(localList.filter { it.selected })
                    }
                            .sortedWith(compareBy(TagEntity::type, TagEntity::title))
                }
        )
    }

    override fun saveInfo(listTagFeed: List<TagEntity>): Completable {
        // Any exception from saveTags becomes the Completable's error. The returned true is
        // ignored.
        return Completable.fromCallable {
            selveVoDao.saveTags(listTagFeed)
            true
        }
    }


    private fun getTagsLocal(): Single<List<TagEntity>> = selveVoDao.getTags()

    private fun getTagsRemote(): Single<List<TagEntity>> = apolloClient.rxQuery(TopTagListQuery())
       .singleOrError()
       .flatMap { response ->
           response.checkErrors()
           // A missing data path becomes a NullPointerException error named after this function,
           // which getTags turns into an empty list.
           response.data?.tagQueries?.topTags?.let { topTags ->
               val tagList = tagMapper.map(topTags)?.toMutableList()
                   ?.apply { add(0, createWorldFootballTag()) }
               Single.just<List<TagEntity>>(tagList)
           } ?: Single.error<List<TagEntity>>(NullPointerException(::getTagsRemote.name))
        }

    /**
     * Built with an empty image and selected true. It therefore shows as selected unless a stored
     * copy with the same id overrides its selection.
     */
    private fun createWorldFootballTag(): TagEntity {
        return TagEntity(
                WORLD_FOOTBALL_ID,
                "World football",
                "World football",
                "",
                TagType.UNCATEGORIZED,
                true
        )
    }
}
