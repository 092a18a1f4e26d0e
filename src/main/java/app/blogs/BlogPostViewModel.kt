/*
 * Turns request calls into repository loads. Each request method writes an id or a VoteData into a
 * MutableLiveData, and switchMap maps that value to the repository's flow, converted with
 * asLiveData. A new value replaces the previous source, so only the latest request's results reach
 * observers, and a load runs only while its result LiveData has an active observer. Loading a post
 * and loading news blogs share blogPostIdLiveData, so both deliver through blogPost.
 */
package app.blogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.blog.model.BlogEntity
import app.blog.model.PollOptionEntity
import app.blog.model.Subscription
import app.comments2.EmptyLiveData
import app.comments2.Resource
import app.content.mapper.ItemMapper
import app.content.mapper.TopicMapper
import app.model2.BlogModel
import app.model2.PollOption

class BlogPostViewModel(
    private val blogsRepository: BlogsRepository,
    private val blogPostMapper: TopicMapper,
    private val pollOptionMapper: ItemMapper
) : ViewModel() {

    private val blogPostIdLiveData = MutableLiveData<String>()
    private val deleteBlogPostIdLiveData = MutableLiveData<String>()
    /**
     * A null id maps to EmptyLiveData instead of a repository call; deletion and votes follow the
     * same pattern.
     */
    private val blogPostResult: LiveData<Resource<BlogEntity?>> = blogPostIdLiveData.switchMap { id ->
        if (id == null) EmptyLiveData.create()
        else blogsRepository.getBlogPostById(id).asLiveData()
    }
    private val voteLiveData = MutableLiveData<VoteData>()
    val deleteBlogPostResult: LiveData<Resource<Subscription?>> = deleteBlogPostIdLiveData.switchMap { id ->
        if (id == null) EmptyLiveData.create()
        else blogsRepository.deleteBlogPost(id).asLiveData()
    }
    val voteResult: LiveData<Resource<PollOptionEntity?>> = voteLiveData.switchMap { voteData ->
        if (voteData == null) EmptyLiveData.create()
        else blogsRepository.vote(voteData.newsId, voteData.pollId, voteData.optionId).asLiveData()
    }

    val blogPost: LiveData<Resource<BlogEntity?>> get() = blogPostResult

    fun requestDeletion(inputBlogPostId: String){
        deleteBlogPostIdLiveData.value = inputBlogPostId
    }

    fun requestBlogPost(inputBlogPostId: String){
        // Skips an id equal to the current one, so asking again for the post already requested
        // does not start a new load.
        if (blogPostIdLiveData.value == null || blogPostIdLiveData.value != inputBlogPostId) {
            blogPostIdLiveData.value = inputBlogPostId
        }
    }

    fun mapBlogPost(entity: BlogEntity): BlogModel = blogPostMapper.mapNonNull(entity)

    fun mapPollOption(entity: PollOptionEntity): PollOption = pollOptionMapper.mapNonNull(entity)

    /**
     * Unlike requestBlogPost, this sets the id unconditionally, so repeating the same id starts a
     * new load.
     */
    fun requestNewsBlogs(inputNewsId: String) {
        blogPostIdLiveData.value = inputNewsId
    }

    /**
     * Each call builds a new VoteData and starts a new vote request, even when all three ids
     * repeat.
     */
    fun requestVote(inputNewsId: String, inputPollId: String, inputOptionId: String) {
        voteLiveData.value = VoteData(inputNewsId, inputPollId, inputOptionId)
    }

    data class VoteData(
        val newsId: String,
        val pollId: String,
        val optionId: String
    )
}
