/*
 * Fetches, deletes and votes on blog posts through two network paths and keeps a local copy of
 * posts in blogsDao: Apollo GraphQL calls, and raw GraphQL requests sent through Api and parsed
 * with Gson. The Flow methods wrap each result in Resource and turn thrown errors into error
 * emissions rather than exceptions. The Single methods serve paged lists. getBlogsList chains its
 * private helpers in a fixed order: request, parse, check errors, extract, fall back to the stored
 * page on any error, then save the list. getBlogPostById reads the stored post when the network
 * fails and stores each freshly loaded post.
 */
package app.blogs

import app.blog.model.BlogEntity
import app.blog.model.Subscription
import app.blog.model.PollOptionEntity
import app.blog.response.BlogsResponseType
import app.blog.storage.MatchListRepository
import app.blogposts.BlogPostQuery
import app.comments2.CurrentUserBlogPostListQuery
import app.comments2.DeleteBlogPostMutation
import app.comments2.GetBlogPostQuery
import app.comments2.GetBlogPostListByUserIdQuery
import app.comments2.PageInfo
import app.comments2.Resource
import app.comments2.VoteMutation
import app.content.mapper.PollMapper
import app.content.mapper.TopicMapper
import app.dispatchers.DispatchersProvider
import app.ml.request.BlogsRequest
import preferences.Preferences
import app.scope.ScopeProvider
import api.response.GraphResponse
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import etalon.sports.ru.api.Api
import etalon.sports.ru.extension.checkErrors
import etalon.sports.ru.extension.errorOrNull
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.toTimestamp
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.Date

class BlogsRepository(
    private val api: Api,
    private val blogsDao: MatchListRepository,
    private val gson: Gson,
    private val currentDate: Date,
    private val apolloClient: ApolloClient,
    private val blogsMapper: TopicMapper,
    private val pollModelDataMapper: PollMapper,
    private val dispatchersProvider: DispatchersProvider,
    private val appScopeProvider: ScopeProvider,
    mainPreferences: Preferences,
) {

    private val homeTournamentId by mainPreferences.preference("home_tournament_id", "")
    private val seasonIds by mainPreferences.preference("season_ids", "")

    /**
     * Reads a page straight from the local store with no network call; onBlogsListError uses it as
     * the fallback source.
     */
    fun getBlogsPage(offset: Long, lastDate: Int): Single<List<BlogEntity>> = blogsDao.observeMatches(offset, lastDate)

    /**
     * Rx2Apollo.from gives an Observable, and singleOrError makes the Single fail unless exactly
     * one response is emitted; nextKey is sent as the page number with a fixed page size of
     * PER_PAGE_ITEMS.
     */
    fun getCurrentUserBlogPosts(nextKey: Int): Single<List<BlogEntity>> {
        return Rx2Apollo.from(
            apolloClient.query(
                CurrentUserBlogPostListQuery(
                    page = nextKey,
                    pageSize = PER_PAGE_ITEMS
                )
            )
        )
            .singleOrError()
            .flatMap(::mapCurrentUserBlogs)
    }

    /**
     * Save blogs to DB
     */
    fun saveBlogsAsync(blogs: List<BlogEntity>) = Single.fromCallable {
        // fromCallable defers the write until subscription, so calling saveBlogsAsync alone stores
        // nothing; onBlogsListFetched is what subscribes.
        blogsDao.saveAll(blogs)
    }

    /**
     * Vote for a poll option
     */
    fun vote(blogPostId: String, pollId: String, optionId: String): Flow<Resource<PollOptionEntity?>> =
        apolloClient.mutate(VoteMutation(pollId = pollId, optionId = optionId))
            .toFlow()
            .map { response ->
                val responseException = response.errorOrNull()

                // GraphQL errors come back inside the response rather than as exceptions, so they
                // are turned into an error Resource here and the catch below is not involved.
                if (responseException != null) {
                    Resource.error<PollOptionEntity?>(responseException, inputData = emptyMap())
                } else {
                    // Any missing link in the response path gives a null option, which is still
                    // reported as success with null data.
                    val pollOption = response.data?.votePoll?.fragments?.pollOptionFragment?.let {
                        pollModelDataMapper.toPollOption(it)
                    }
                    // The post id travels in inputData so the consumer can tell which post the
                    // returned option belongs to.
                    Resource.success(
                        data = pollOption,
                        inputData = mapOf("blogPostId" to blogPostId)
                    )
                }
            }
            .catch { error ->
                error.logError()
                // Logging and emitting an error Resource lets the flow complete normally, so the
                // collector never sees the exception.
                emit(Resource.error(error, inputData = emptyMap()))
            }

    /**
     * Delete blog post
     */
    fun deleteBlogPost(blogPostId: String): Flow<Resource<Subscription?>> =
        apolloClient.mutate(DeleteBlogPostMutation(id = blogPostId))
            .toFlow()
            .map { response ->
                val responseException = response.errorOrNull()

                if (responseException != null) {
                    Resource.error<Subscription?>(responseException, inputData = emptyMap())
                } else {
                    // The Subscription is built from the requested id, not read from the server
                    // response.
                    Resource.success<Subscription?>(Subscription(blogPostId), emptyMap())
                }
            }
            .catch { error ->
                error.logError()
                emit(Resource.error(error, inputData = emptyMap()))
            }

    /**
     * A second delete path through the raw Api; an exception thrown inside flatMap, including from
     * checkErrors, fails the returned Single.
     */
    fun requestDeleteBlogPost(blogPostId: String): Single<Subscription> =
        api.request(BlogsRequest(BlogPostQuery.buildDeleteMutation(blogPostId)))
            .map { json ->
                gson.fromJson<GraphResponse<BlogsResponseType>>(
                    json,
                    object : TypeToken<GraphResponse<BlogsResponseType>>() {}.type
                )
            }
            .flatMap { response ->
                response.checkErrors()
                val deletedBlogPost = response.data?.blogpostMutations?.deleteBlog

                // A response without the deleted entry fails with a NullPointerException tagged
                // with the operation name.
                if (deletedBlogPost == null) {
                    Single.error(NullPointerException("deleteBlogPost"))
                } else {
                    Single.just(deletedBlogPost)
                }
            }

    /**
     * Emits loading first; on a network error the cached blog post is used,
     * a freshly loaded one is saved to DB
     */
    fun getBlogPostById(blogPostId: String): Flow<Resource<BlogEntity?>> =
        apolloClient.query(GetBlogPostQuery(id = blogPostId))
            .toFlow()
            .map { response ->
                val responseException = response.errorOrNull()

                // With no response error the post is mapped from the network; otherwise the first
                // stored entry for that id is used.
                val blogPost =
                    if (responseException == null) {
                        blogsMapper.toTopic(response.data?.blogpostQueries?.get?.fragments?.blogPostFullFragment)
                    } else {
                        blogsDao.fetchMatches(blogPostId).firstOrNull()
                    }

                // When both sources give nothing, responseException may itself be null, for
                // example when the response had no errors but held no post.
                if (blogPost == null) {
                    Resource.error<BlogEntity?>(responseException, inputData = emptyMap())
                } else {
                    // Only network-fresh posts are stored; a post read from the store is not
                    // written back.
                    if (responseException == null) {
                        // The save runs on the scope from appScopeProvider, so this map returns
                        // its Resource without waiting for the write.
                        appScopeProvider.scope().launch {
                            blogsDao.save(blogPost)
                        }
                    }
                    Resource.success<BlogEntity?>(blogPost, emptyMap())
                }
            }
            .onStart { emit(Resource.loading()) }
            .catch { error ->
                error.logError()
                // Thrown errors, such as network failures, get the same store fallback: a stored
                // post yields success, and only a missing one yields an error.
                val cachedBlogPost = blogsDao.fetchMatches(blogPostId).firstOrNull()

                emit(
                    if (cachedBlogPost == null) {
                        Resource.error(error, inputData = emptyMap())
                    } else {
                        Resource.success(cachedBlogPost, emptyMap())
                    }
                )
            }
            .flowOn(dispatchersProvider.io())

    /**
     * The single userId is wrapped in a one-element list, because the query takes an optional list
     * of ids.
     */
    fun getBlogPostsByUserId(userId: String, nextKey: Int): Single<List<BlogEntity>> {
        return Rx2Apollo.from(
            apolloClient.query(
                GetBlogPostListByUserIdQuery(
                    userId = Input.fromNullable(listOf(userId)),
                    page = nextKey,
                    pageSize = PER_PAGE_ITEMS
                )
            )
        )
            .singleOrError()
            .flatMap(::parseBlogPostResponse)
    }

    /**
     * Get and save blogs to DB, cached blogs are used as fallback
     */
    fun getBlogsList(
        page: Int,
        pageSize: Int,
        lastDate: Long?,
    ): Single<Triple<List<BlogEntity>, PageInfo?, Throwable?>> = getBlogsListRequest(page, pageSize)
        .map(::parseBlogsListResponse)
        .doOnSuccess(::checkResponse)
        .flatMap { response -> extractBlogsList(page, pageSize, response) }
        .onErrorResumeNext { error -> onBlogsListError(lastDate, pageSize, error) }
        .doOnSuccess { blogsList -> onBlogsListFetched(blogsList) }

    /**
     * First step of getBlogsList; the pipeline returns a Triple of posts, next-page info and an
     * error, and the error is set only when the list came from the fallback.
     */
    private fun getBlogsListRequest(
        nextKey: Int,
        perPageItems: Int,
    ): Single<JsonElement> {
        val query = BlogPostQuery.buildBlogPostListQuery(
            currentPage = nextKey,
            pageSize = perPageItems
        )

        return api.request(BlogsRequest(query))
    }

    /**
     * The anonymous TypeToken subclass keeps the generic arguments that Gson needs to build
     * GraphResponse<BlogsResponseType>.
     */
    private fun parseBlogsListResponse(response: JsonElement): GraphResponse<BlogsResponseType> {
        return gson.fromJson(response,
                      object : TypeToken<GraphResponse<BlogsResponseType>>() {}.type
        )
    }

    /**
     * Used in doOnSuccess, so an exception thrown by checkErrors fails the Single and sends
     * control to onErrorResumeNext.
     */
    private fun checkResponse(response: GraphResponse<BlogsResponseType>) {
        response.checkErrors()
    }

    private fun extractBlogsList(
        nextKey: Int,
        perPageItems: Int,
        response: GraphResponse<BlogsResponseType>,
    ): Single<Triple<List<BlogEntity>, PageInfo?, Throwable?>> {
        val currentBlogs = response.data?.blogpostQueries?.blogList?.list

        return if (currentBlogs == null) {
            Single.error(NullPointerException("getBlogsList"))
        } else {
            // The next key is the current page plus one, and more pages are assumed only when the
            // page came back full: with page 3, pageSize 20 and 20 items this gives PageInfo("4",
            // true), while 12 items gives PageInfo("4", false).
            Single.just(Triple(currentBlogs, PageInfo((nextKey + 1).toString(), currentBlogs.size == perPageItems), null))
        }
    }

    /**
     * Without lastDate the current date is converted by toTimestamp and passed as the offset.
     * PageInfo is null so paging stops, and the original error is kept for the caller; if the
     * store read fails too, the Single fails.
     */
    private fun onBlogsListError(
        lastDate: Long?,
        pageSize: Int,
        error: Throwable,
    ): Single<Triple<List<BlogEntity>, PageInfo?, Throwable?>> = getBlogsPage(lastDate ?: currentDate.time.toTimestamp(), pageSize)
        .map { blogList ->
            Triple(blogList, null, error)
        }

    /**
     * Because doOnSuccess follows onErrorResumeNext, fallback lists from the store are saved again
     * as well. The save is fire-and-forget on Schedulers.io, its Disposable is not kept, and
     * failures are only logged.
     */
    private fun onBlogsListFetched(blogsList: Triple<List<BlogEntity>, PageInfo?, Throwable?>) {
        saveBlogsAsync(blogsList.first)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { _ -> },
                { error -> error.logError() }
            )
    }

    /**
     * Response errors are checked before the data. A missing list fails with a
     * NullPointerException, and mapNotNull drops any item that toTopic maps to null.
     */
    private fun mapCurrentUserBlogs(response: Response<CurrentUserBlogPostListQuery.Data>): Single<List<BlogEntity>> {
        val responseException = response.errorOrNull()

        if (responseException != null) {
            return Single.error(responseException)
        }

        val blogsList = response.data?.blogpostQueries?.currentUserBlogPostList?.list

        return if (blogsList == null) {
            Single.error(NullPointerException("getCurrentUserBlogPostList"))
        } else {
            val parsedListBlogsList = blogsList.mapNotNull { item ->
                return@mapNotNull blogsMapper.toTopic(item.fragments.blogPostFullFragment)
            }

            Single.just(parsedListBlogsList)
        }
    }

    /**
     * Follows the same steps as mapCurrentUserBlogs, applied to the by-user query.
     */
    private fun parseBlogPostResponse(response: Response<GetBlogPostListByUserIdQuery.Data>): Single<List<BlogEntity>> {
        val responseException = response.errorOrNull()

        if (responseException != null) {
            return Single.error(responseException)
        }

        val blogsList = response.data?.blogpostQueries?.blogPostList?.list

        return if (blogsList == null) {
            Single.error(NullPointerException("getBlogPostListByUserId"))
        } else {
            val parsedListBlogsList = blogsList.mapNotNull { item ->
                return@mapNotNull blogsMapper.toTopic(item.fragments.blogPostFullFragment)
            }

            Single.just(parsedListBlogsList)
        }
    }

    companion object {
        /**
         * Page size for the two Apollo list queries; getBlogsList uses the pageSize its caller
         * passes instead.
         */
        private const val PER_PAGE_ITEMS = 20
    }
}
