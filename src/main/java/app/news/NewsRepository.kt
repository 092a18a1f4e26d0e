/*
 * Loads news lists, single news items, tag feeds and poll votes from a GraphQL backend in two
 * ways: raw JSON requests through Api, parsed with Gson into RxJava Singles, and typed Apollo
 * queries turned into Flows of Resource. Each paged list method builds a request Single and passes
 * it to fetchArticlesFor. That method parses the feed, tags each item with a NewsType and saves
 * the list to the local article store in the background. If any step fails, it falls back to
 * cached news and puts the Throwable in the third Triple slot. The Apollo methods turn GraphQL
 * errors and thrown exceptions into Resource.error, and getNewsById also reads and writes the
 * cache.
 */
package app.news

import api.graphql.ExperimentGroup
import api.response.GraphResponse
import app.blog.model.NewsEntity
import app.blog.model.NewsType
import app.blog.model.PollOptionEntity
import app.blog.storage.ArticleListRepository
import app.content.mapper.PollMapper
import app.content.mapper.PostMapper
import app.content.mapper.TagMapper
import app.dispatchers.DispatchersProvider
import app.comments2.GetNewsByIdQuery
import app.comments2.GetNewsListByTagQuery
import app.comments2.IsNewsListByTagNotEmptyQuery
import app.comments2.PageInfo
import app.comments2.Resource
import app.comments2.VoteMutation
import app.ml.request.GraphQLBody
import preferences.Preferences
import app.scope.ScopeProvider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.toFlow
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import content.EntityKind
import etalon.sports.ru.api.Api
import etalon.sports.ru.extension.checkErrors
import etalon.sports.ru.extension.logError
import etalon.sports.ru.extension.toError
import etalon.sports.ru.extension.toTimestamp
import feed.FeedResponse
import feed.VoteResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.graphql.NewsQueries
import app.remoteconfig.RemoteConfig

/**
 * Репозиторий для работы с новостями
 * Использует Api и GraphQL Apollo Client для запросов
 *
 * Преобразование моделей: GraphQL -> NewsEntity через PostMapper
 */
class NewsRepository(
    private val api: Api,
    private val newsDao: ArticleListRepository,
    private val gson: Gson,
    private val currentDate: Date,
    private val apolloClient: ApolloClient,
    private val newsMapper: PostMapper,
    private val pollMapper: PollMapper,
    private val tagsModelDataMapper: TagMapper,
    private val dispatcherProvider: DispatchersProvider,
    private val appScopeProvider: ScopeProvider,
    mainPreferences: Preferences,
) {

    private val homeTournamentId by mainPreferences.string(PROPERTY_HOME_TOURNAMENT_ID, "")
    private val seasonIds by mainPreferences.string(PROPERTY_SEASON_IDS, "")

    /**
     * The page index goes into the query itself here and in requestFunNewsPage, while the latest
     * and world football requests send groupId instead.
     */
    private fun requestGeneralNewsPage(page: Int, pageSize: Int): Single<JsonElement> {
        val params = NewsQueries.latestMixedFunNewsQuery(pageSize, page)
        return api.request(GraphQLBody(params))
    }

    /**
     * Because this goes through fetchArticlesFor, a failed request still succeeds with cached
     * GENERAL news plus the Throwable in the third slot.
     */
    fun getNewsList(
        page: Int,
        groupId: Long?,
        pageSize: Int
    ): Single<Triple<List<NewsEntity>, PageInfo?, Throwable?>> {
        return fetchArticlesFor(
            requestGeneralNewsPage(page, pageSize),
            page, groupId, pageSize, NewsType.GENERAL, "getNewsList"
        )
    }

    fun getNewsListByTag(
        tagId: String,
        cursor: String? = null,
        entityKind: EntityKind
    ): Flow<Resource<List<NewsEntity>>> {
        // This is a cursor-based tag feed, capped at 20 documents per page and pinned to
        // experiment group A, and each Apollo response maps to one Resource.
        return apolloClient.query(
            GetNewsListByTagQuery(
                tagId,
                Input.optional(cursor),
                tagsModelDataMapper.toTagSource(entityKind),
                Input.optional(ExperimentGroup.GROUP_A),
                Input.optional(20)
            )
        )
            .toFlow()
            .map { response ->
                val error = response.toError()
                if (error != null) {
                    Resource.error<List<NewsEntity>>(error, inputData = emptyMap())
                } else {
                    // Null list entries and null values are dropped, so a missing list gives an
                    // empty success rather than an error.
                    val nodes = response.data?.tagQueries?.fetchDocumentsByTag?.list?.mapNotNull { it.value }.orEmpty()
                    val pageInfo = response.data?.tagQueries?.fetchDocumentsByTag?.pageInfo

                    // Items the mapper cannot convert are dropped, and a missing pageInfo gives an
                    // empty cursor with hasNextPage false, so paging stops.
                    Resource.success(
                        nodes.mapNotNull { newsMapper.toPost(it.fragments.newsBodyFragment) },
                        emptyMap(),
                        PageInfo(pageInfo?.endCursor ?: "", pageInfo?.hasNextPage ?: false)
                    )
                }
            }
            .catch { throwable ->
                throwable.logError()
                // This catch only sees exceptions thrown upstream, such as transport or mapping
                // failures, and turns them into one error emission instead of a failed flow.
                emit(Resource.error(throwable, inputData = emptyMap()))
            }
    }

    fun getNewsById(seoNewsId: String): Flow<Resource<NewsEntity>> {
        // The loading Resource is emitted first by onStart, and flowOn moves the query, mapping,
        // cache reads and catch onto the io dispatcher.
        return apolloClient.query(GetNewsByIdQuery(id = seoNewsId))
            .toFlow()
            .map { response ->
                val error = response.toError()
                // On a network error fall back to the cached copy
                val news = if (error == null) {
                    newsMapper.toPost(response.data?.news?.fragments?.newsBodyFragment)
                } else {
                    newsDao.fetchArticles(seoNewsId).firstOrNull()
                }

                // Reaching here with a null error means the mapper returned null for a successful
                // response, so the error Resource carries a null error.
                if (news == null) {
                    Resource.error<NewsEntity>(error, inputData = emptyMap())
                } else {
                    if (error == null) {
                        // Only network copies are saved, on an app-scope coroutine so the emission
                        // does not wait for the write; newsType is set on the same entity that is
                        // emitted.
                        appScopeProvider.scope().launch {
                            news.newsType = NewsType.GENERAL
                            newsDao.save(news)
                        }
                    }
                    Resource.success(news, emptyMap())
                }
            }
            .onStart { emit(Resource.loading()) }
            .catch { throwable ->
                throwable.logError()
                // Thrown exceptions get the same cache fallback as GraphQL errors: a cached copy
                // is emitted as success, otherwise the throwable becomes an error.
                val news = newsDao.fetchArticles(seoNewsId).firstOrNull()
                if (news == null) {
                    emit(Resource.error(throwable, inputData = emptyMap()))
                } else {
                    emit(Resource.success(news, emptyMap()))
                }
            }
            .flowOn(dispatcherProvider.io())
    }

    fun getNewsByTag(
        tagId: String,
        page: Int,
        pageSize: Int,
        cursor: String? = null
    ): Single<Triple<List<NewsEntity>, PageInfo?, Throwable?>> {
        // The query is built lazily at subscribe time from tagId and cursor, while page and
        // pageSize only feed createPageInfo. Results are not cached and there is no fallback, so
        // any failure reaches the subscriber.
        return Single.fromCallable {
            NewsQueries.tagNewsQuery(tagId, cursor, EntityKind.TAG)
        }.flatMap { query ->
            api.request(GraphQLBody(query))
        }.flatMap<Triple<List<NewsEntity>, PageInfo?, Throwable?>> { json ->
            val response: GraphResponse<FeedResponse> =
                gson.fromJson(json, object : TypeToken<GraphResponse<FeedResponse>>() {}.type)
            // It runs inside flatMap, so any exception it throws becomes an error of the Single.
            response.checkErrors()

            // Feed items without a news value are dropped before the list is returned.
            val newsList = response.data?.feed?.tagNewsList?.items?.mapNotNull { it.news }
            if (newsList == null) {
                Single.error(NullPointerException("getNewsByTag"))
            } else {
                val pageInfo = response.data?.feed?.tagNewsList?.pageInfo
                    ?: createPageInfo(page, pageSize, newsList.size)
                Single.just(Triple(newsList, pageInfo, null))
            }
        }
    }

    /**
     * The request depends only on groupId and pageSize; page is used only when the server returns
     * no pageInfo.
     */
    fun getLatestNewsList(
        page: Int,
        groupId: Long?,
        pageSize: Int
    ): Single<Triple<List<NewsEntity>, PageInfo?, Throwable?>> {
        return fetchArticlesFor(
            requestLatestNewsPage(groupId, pageSize),
            page, groupId, pageSize, NewsType.GENERAL, "getNewsList"
        )
    }

    /**
     * This method and getWorldFootballNewsPage differ only in the query builder, and both are
     * cached under WORLD_FOOTBALL.
     */
    fun getWorldFootballNewsList(
        page: Int,
        groupId: Long?,
        pageSize: Int
    ) = fetchArticlesFor(
        requestWorldFootballNewsList(groupId, pageSize),
        page, groupId, pageSize, NewsType.WORLD_FOOTBALL, "getWorldFootballNewsList"
    )

    /**
     * These items are saved as FUN, so loadCachedNews with FUN returns them apart from general
     * news.
     */
    fun getFunNewsList(
        page: Int, groupId: Long?, pageSize: Int
    ) = fetchArticlesFor(
        requestFunNewsPage(page, pageSize),
        page, groupId, pageSize, NewsType.FUN, "getNewsList"
    )

    fun getWorldFootballNewsPage(
        page: Int,
        groupId: Long?,
        pageSize: Int
    ) = fetchArticlesFor(
        requestWorldFootballNewsPage(groupId, pageSize),
        page, groupId, pageSize, NewsType.WORLD_FOOTBALL, "getWorldFootballNewsList"
    )

    /**
     * It asks for at most one document, which is enough to tell whether the tag has any, and the
     * success value is true when the list is null or empty.
     */
    fun isNewsListByTagEmpty(tagId: String, entityKind: EntityKind): Flow<Resource<Boolean>> {
        return apolloClient.query(
            IsNewsListByTagNotEmptyQuery(
                tagId,
                tagsModelDataMapper.toTagSource(entityKind),
                Input.optional(1)
            )
        )
            .toFlow()
            .map { response ->
                val error = response.toError()
                if (error != null) {
                    Resource.error<Boolean>(error, inputData = emptyMap())
                } else {
                    val nodes = response.data?.tagQueries?.fetchDocumentsByTag?.list?.mapNotNull { it.value }
                    Resource.success(nodes.isNullOrEmpty(), emptyMap())
                }
            }
            .catch { throwable ->
                throwable.logError()
                emit(Resource.error(throwable, inputData = emptyMap()))
            }
    }

    // Сохранение новостей в БД
    fun saveAll(newsList: List<NewsEntity>): Single<Unit> = Single.fromCallable {
        // fromCallable defers the write until subscription, so the subscriber picks the thread, as
        // fetchArticlesFor does with Schedulers.io.
        newsDao.saveAll(newsList)
    }

    // Загрузка из кэша
    fun loadCachedNews(groupId: Long, pageSize: Int, newsType: NewsType): Single<List<NewsEntity>> {
        // The store's Single is returned as is, filtered by groupId, pageSize and newsType.
        return newsDao.observeArticles(groupId, pageSize, newsType)
    }

    // Голосование
    fun vote(newsId: String, pollId: String, optionId: String): Flow<Resource<PollOptionEntity>> {
        return apolloClient.mutate(VoteMutation(pollId, optionId))
            .toFlow()
            .map { response ->
                val error = response.toError()
                if (error != null) {
                    Resource.error<PollOptionEntity>(error, inputData = emptyMap())
                } else {
                    // A missing fragment gives a null poll, which is still wrapped as a success.
                    val pollFragment = response.data?.votePoll?.fragments?.pollOptionFragment
                    val poll = pollFragment?.let { pollMapper.toPollOption(it) }
                    // The newsId is carried in inputData so subscribers can tie the updated option
                    // back to its news item.
                    Resource.success(poll, mapOf("newsId" to newsId))
                }
            }
            .catch { throwable ->
                throwable.logError()
                emit(Resource.error(throwable, inputData = emptyMap()))
            }
    }

    /**
     * This is the Rx variant of the vote; it carries no newsId, and a missing poll becomes a
     * NullPointerException error.
     */
    fun votePoll(pollId: String, optionId: String): Single<PollOptionEntity> {
        return api
            .request(GraphQLBody(NewsQueries.votePollMutation(pollId, optionId)))
            .map { json ->
                gson.fromJson<GraphResponse<VoteResponse>>(
                    json,
                    object : TypeToken<GraphResponse<VoteResponse>>() {}.type
                )
            }
            .flatMap { response ->
                response.checkErrors()
                val poll = response.data?.poll
                if (poll == null) {
                    Single.error(NullPointerException("votePoll"))
                } else {
                    Single.just(poll)
                }
            }
    }

    /**
     * Loads a page of news, stores it in the cache and falls back to the cached
     * news when the request fails.
     */
    private fun fetchArticlesFor(
        request: Single<JsonElement>,
        page: Int,
        groupId: Long?,
        pageSize: Int,
        newsType: NewsType,
        methodException: String
    ): Single<Triple<List<NewsEntity>, PageInfo?, Throwable?>> {
        // The TypeToken keeps the generic FeedResponse type for Gson. Failures anywhere in the
        // chain are replaced by the cached list with a null PageInfo and the error in the third
        // slot: request errors, parse errors, checkErrors failures and missing items. If the cache
        // read also fails, that error propagates. A null groupId makes the cache use the timestamp
        // of currentDate, which is fixed when the repository is built.
        return request.flatMap<Triple<List<NewsEntity>, PageInfo?, Throwable?>> { json ->
            val response: GraphResponse<FeedResponse> =
                gson.fromJson(json, object : TypeToken<GraphResponse<FeedResponse>>() {}.type)
            response.checkErrors()

            val newsList = response.data?.feed?.newsList?.items
            if (newsList == null) {
                // The methodException argument only labels this exception, so failures can be
                // traced to the calling method.
                Single.error(NullPointerException(methodException))
            } else {
                val pageInfo = response.data?.feed?.newsList?.pageInfo
                    ?: createPageInfo(page, pageSize, newsList.size)
                Single.just(Triple(newsList, pageInfo, null))
            }
        }.doOnSuccess { (newsList) ->
            newsList.forEach { it.newsType = newsType }
            // The save is fire-and-forget on the io scheduler, and its errors are only logged, so
            // they never change the emitted result.
            saveAll(newsList)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { throwable -> throwable.logError() })
        }.onErrorResumeNext { error ->
            loadCachedNews(groupId ?: currentDate.time.toTimestamp(), pageSize, newsType)
                .map { newsList -> Triple(newsList, null, error) }
        }
    }

    private fun requestLatestNewsPage(groupId: Long?, pageSize: Int): Single<JsonElement> {
        return api.request(GraphQLBody(buildLatestNewsQuery(groupId, pageSize, false)))
    }

    /**
     * The flag is passed through to the query builder, and requestLatestNewsPage always passes
     * false.
     */
    private fun buildLatestNewsQuery(groupId: Long?, pageSize: Int, flag: Boolean): String {
        return NewsQueries.latestNewsQuery(flag, groupId, pageSize, RemoteConfig.ExperimentGroup.GROUP_A)
    }

    private fun createPageInfo(page: Int, pageSize: Int, loadedCount: Int): PageInfo {
        // The next cursor is simply the following page number, and hasNextPage is true only when a
        // full page arrived, so an empty or short page ends paging.
        return PageInfo((page + 1).toString(), loadedCount == pageSize)
    }

    private fun requestWorldFootballNewsList(
        groupId: Long?,
        pageSize: Int
    ): Single<JsonElement> {
        // Query building is deferred to subscription, so any exception it throws becomes an error
        // of the Single and triggers the cache fallback.
        return Single.fromCallable {
            NewsQueries.footballNewsQuery(groupId, pageSize)
        }.flatMap { query ->
            api.request(GraphQLBody(query))
        }
    }

    private fun requestWorldFootballNewsPage(
        groupId: Long?,
        pageSize: Int
    ): Single<JsonElement> {
        // This has the same deferral as requestWorldFootballNewsList, but with the top news query.
        return Single.fromCallable {
            NewsQueries.topNewsQuery(groupId, pageSize)
        }.flatMap { query ->
            api.request(GraphQLBody(query))
        }
    }

    /**
     * Like requestGeneralNewsPage, this sends the page index in the query.
     */
    private fun requestFunNewsPage(page: Int, pageSize: Int): Single<JsonElement> {
        val params = NewsQueries.latestFunNewsQuery(pageSize, page)
        return api.request(GraphQLBody(params))
    }

    companion object {
        /**
         * These are the preference keys read by the delegated properties in the constructor
         * section.
         */
        private const val PROPERTY_HOME_TOURNAMENT_ID: String = "home_tournament_id"
        private const val PROPERTY_SEASON_IDS: String = "season_ids"
    }
}
