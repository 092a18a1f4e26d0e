/*
 * Fetches bookmaker odds with one Apollo GraphQL query and maps them in two steps, first to
 * entities and then to bookmaker models. The first emission is checked and then unwrapped through
 * a chain of nullable fields. Any error raised before the final mapping is logged and replaced by
 * an empty list.
 */
package betting

import app.comments2.BettingListQuery
import app.mapping6.BettingEntityMapper
import app.mapping6.BookmakerMapper
import betting2.BettingBookmakerModel as BookmakerModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxQuery
import etalon.sports.ru.extension.checkResponse
import etalon.sports.ru.extension.logError
import io.reactivex.Single

class ApolloBettingRepository(
    private val apollo: ApolloClient,
    private val bettingEntityMapper: BettingEntityMapper,
    private val bookmakerMapper: BookmakerMapper
) : BettingRepository {
    /**
     * Each read of this getter builds a new query Single, so nothing is cached between
     * subscribers.
     */
    override val odds: Single<List<BookmakerModel>>
        get() = apollo.rxQuery(BettingListQuery())
            .singleOrError()
            .flatMap { response ->
                response.checkResponse()
                // If any level of this chain is null, the result is an error whose message shows
                // which level was null, so the cause reaches the log.
                response.data?.bettingQueries?.bookmakersList?.bookmakers?.let {
                    Single.just(bettingEntityMapper.mapAll(it))
                } ?: Single.error(NullPointerException(response.describeResponse()))
            }
            .onErrorResumeNext { error: Throwable ->
                error.logError()
                // After this fallback, the final map step receives an empty list, and the result
                // looks the same as a real empty result.
                Single.just(listOf())
            }
            .map { bookmakerMapper.mapAll(it) }

    /**
     * Builds a multi-line diagnostic with one true/false line per nesting level, followed by the
     * response's own string form.
     */
    private fun Response<BettingListQuery.Data>.describeResponse(): String {
        val result = StringBuilder()
        result.append("data is null = ${data == null}")
        result.appendLine()
        result.append("bettingQueries is null = ${data?.bettingQueries == null}")
        result.appendLine()
        result.append("bookmakersList is null = ${data?.bettingQueries?.bookmakersList == null}")
        result.appendLine()
        result.append("bookmakers is null = ${data?.bettingQueries?.bookmakersList?.bookmakers == null}")
        result.appendLine()
        result.append("full response:\n $this")
        result.appendLine()
        return result.toString()
    }
}
