/*
 * Keeps tweets by id in one process-wide map; a later put for the same id replaces the earlier
 * tweet, and nothing here removes entries.
 */
package app.news3

import com.twitter.sdk.android.core.models.Tweet
import java.util.HashMap

object TweetCache {

    private val tweets: HashMap<Long, Tweet> = HashMap()

    fun getTweet(id: Long): Tweet? {
        return tweets[id]
    }

    fun putTweet(id: Long, tweet: Tweet) {
        tweets[id] = tweet
    }

}
