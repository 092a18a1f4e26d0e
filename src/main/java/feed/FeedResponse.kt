package feed

import app.blog.model.NewsEntity
import sports.model.SummaryChatMessageListEntity
import app.sports.entity.StatisticSeasonEntity
import v8.c_2

/**
 * Every field defaults to null; only feed can be read outside this class.
 */
class FeedResponse {
    @c_2("feed")
    val feed: NewsResponseType? = null
    @c_2("news")
    private val news: NewsEntity? = null
    @c_2("stat_team")
    private val statTeam: StatisticSeasonEntity? = null
    @c_2("chatMessages")
    private val chatMessages: SummaryChatMessageListEntity? = null
}
