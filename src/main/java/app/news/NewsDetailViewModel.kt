/*
 * Drives a news detail screen: requestNews and vote write into private LiveData, and switchMap
 * turns each written value into a new repository flow exposed as resource LiveData. Each new value
 * replaces the earlier source, so only the latest request's results reach observers. The mapper
 * helpers turn the resulting entities into UI models.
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

class NewsDetailViewModel(
    private val newsRepository: NewsRepository,
    private val newsMapper: PostMapper,
    private val pollOptionMapper: ItemMapper
) : ViewModel() {

    private val newsId = MutableLiveData<String>()
    private val vote = MutableLiveData<VoteData>()

    /**
     * A null id switches observers to an empty source.
     */
    val newsDetailResult: LiveData<Resource<NewsEntity>> = newsId.switchMap { id ->
        if (id == null) EmptyLiveData.create()
        else newsRepository.getNewsById(id).asLiveData()
    }

    val voteResult: LiveData<Resource<PollOptionEntity>> = vote.switchMap {
        if (it == null) EmptyLiveData.create()
        else newsRepository.vote(it.newsId, it.pollId, it.optionId).asLiveData()
    }

    fun loadNewsIfChanged(inputNewsId: String) {
        // Calling again with the id already set does nothing; requestNews restarts the load even
        // for the same id.
        if (newsId.value == null || newsId.value != inputNewsId) requestNews(inputNewsId)
    }

    fun mapNews(entity: NewsEntity): Item = newsMapper.mapNonNull(entity)

    fun requestNews(inputNewsId: String) {
        // Setting a value, even an equal one, makes switchMap build and observe a fresh flow.
        newsId.value = inputNewsId
    }

    fun mapPollOption(entity: PollOptionEntity): PollOption = pollOptionMapper.mapNonNull(entity)

    fun vote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        // Every call emits again, so repeating identical ids still sends a new vote request.
        vote.value = VoteData(inputNewsId, inputPollId, inputOptionId)
    }

    data class VoteData(
        val newsId: String,
        val pollId: String,
        val optionId: String
    )
}
