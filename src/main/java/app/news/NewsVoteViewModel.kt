/*
 * Backs a tag news feed with poll voting: selectTag, requestTagNextPage and vote write into
 * private LiveData, and switchMap turns each written value into a new repository flow exposed as
 * resource LiveData. One tag value drives both the first page and the followed check. All three
 * tag queries read tagEntityKind only when their flow is built, so the kind must be set before the
 * tag or cursor changes.
 */
package app.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity
import app.comments2.EmptyLiveData
import app.comments2.Resource
import app.content.mapper.ItemMapper
import app.content.mapper.PostMapper
import app.model2.Item
import app.model2.PollOption
import content.EntityKind

class NewsVoteViewModel(
    private val newsRepository: NewsRepository,
    private val pollOptionMapper: ItemMapper,
    private val newsModelDataMapper: PostMapper
) : ViewModel() {

    private val vote = MutableLiveData<VoteData>()
    private val tag = MutableLiveData<String>()
    private val tagNextCursor = MutableLiveData<Pair<String, String>>()
    /**
     * Shared by every tag query and not stored per request; it stays EntityKind.TAG until
     * selectTag changes it.
     */
    private var tagEntityKind = EntityKind.TAG

    val voteResult: LiveData<Resource<PollOptionEntity>> = vote.switchMap { data ->
        if (data == null) EmptyLiveData.create()
        else newsRepository.vote(data.newsId, data.pollId, data.optionId).asLiveData()
    }
    val tagNews: LiveData<Resource<List<NewsEntity>>> = tag.switchMap { tagId ->
        newsRepository.getNewsListByTag(tagId, entityKind = tagEntityKind).asLiveData()
    }
    val tagNextPage: LiveData<Resource<List<NewsEntity>>> = tagNextCursor.switchMap { pair ->
        newsRepository.getNewsListByTag(pair.first, cursor = pair.second, entityKind = tagEntityKind)
            .asLiveData()
    }

    val tagFollowed: LiveData<Resource<Boolean>> = tag.switchMap { tagId ->
        newsRepository.isNewsListByTagEmpty(tagId, entityKind = tagEntityKind).asLiveData()
    }

    /**
     * Selects a tag by id to observe related news.
     */
    fun selectTag(inputTagId: String, inputTagSource: EntityKind) {
        // This assignment must come before tag.value: setting the tag can start tagNews and
        // tagFollowed straight away, and both read tagEntityKind then.
        this.tagEntityKind = inputTagSource
        tag.value = inputTagId
    }

    fun requestTagNextPage(inputTagId: String, inputTagNextCursor: String) {
        // The tag id is paired with its cursor so the next-page query needs no other state; it
        // uses whatever tagEntityKind selectTag set last.
        tagNextCursor.value = Pair(inputTagId, inputTagNextCursor)
    }

    /**
     * Maps a poll option into a UI model.
     */
    fun mapPollOption(entity: PollOptionEntity): PollOption = pollOptionMapper.mapNonNull(entity)

    /**
     * Maps a list of news into UI models.
     */
    fun mapNewsList(list: List<NewsEntity>): List<Item> =
        newsModelDataMapper.mapAll(list)

    /**
     * Submits a vote for the given news.
     */
    fun vote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        // Every call emits, and switchMap drops any earlier vote flow in favour of the new one.
        vote.value = VoteData(inputNewsId, inputPollId, inputOptionId)
    }

    /**
     * Immutable request to cast a vote.
     */
    data class VoteData(
        val newsId: String,
        val pollId: String,
        val optionId: String
    )
}
