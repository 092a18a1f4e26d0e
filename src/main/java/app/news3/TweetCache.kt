package app.news3

import java.util.HashMap

/**
 * Keyed by tweet id; putting an existing id replaces the stored tweet.
 */
object TweetCache {

    private val tweets: HashMap<Long, hb.q_2> = HashMap()

    fun getTweet(id: Long): hb.q_2? {
        return tweets[id]
    }

    fun putTweet(id: Long, tweet: hb.q_2) {
        tweets[id] = tweet
    }

}
