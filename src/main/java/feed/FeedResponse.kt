/*
 * Gson fills these nullable fields from the JSON keys "feed", "news", "stat_team" and
 * "chatMessages"; a key absent from the response leaves its field null, and only feed is readable
 * outside the class.
 */
package feed

import app.blog.model.NewsEntity
import sports.model.SummaryChatMessageListEntity
import app.sports.entity.StatisticSeasonEntity
import com.google.gson.annotations.SerializedName

class FeedResponse {
    @SerializedName("feed")
    val feed: NewsResponseType? = null
    @SerializedName("news")
    private val news: NewsEntity? = null
    @SerializedName("stat_team")
    private val statTeam: StatisticSeasonEntity? = null
    @SerializedName("chatMessages")
    private val chatMessages: SummaryChatMessageListEntity? = null
}
