/*
 * Declares feed operations without code. Two loaders take a refresh flag and stream
 * FeedContainerModel values. One streams triples of a MatchModel2 list, an Int and a Boolean. The
 * other three each yield at most one map through Maybe.
 */
package feed2

import ads4.BettingAdType
import app.peltavio.MatchModel2
import matchstatus.MatchStatus
import feedcontainer.FeedContainerModel
import io.reactivex.Flowable
import io.reactivex.Maybe

interface FeedApi {
    fun loadFeed(refresh: Boolean): Flowable<FeedContainerModel>
    fun loadNewsFeed(refresh: Boolean, channel: String): Flowable<FeedContainerModel>
    fun submitRequest(objectId: BettingAdType, subscription: String, request: MatchStatus): Maybe<Map<String, Any>>
    fun loadUserReactions(objectId: String): Flowable<Triple<List<MatchModel2>, Int, Boolean>>
    fun fetchSettings(relatedObjectId: Int): Maybe<Map<String, Any>>
    fun fetchProfile(relatedObjectId: Int): Maybe<Map<String, Any?>>
}
