package feed2

import ads4.CommentShortInfoFragment
import app.peltavio.MatchModel2
import matchstatus.MatchStatus
import feedcontainer.FeedContainerModel
import fq.h_2
import fq.m_2

/**
 * There are no default bodies, so every implementation must supply all six calls.
 */
interface FeedApi {
    fun loadFeed(refresh: Boolean): h_2<FeedContainerModel>
    fun loadNewsFeed(refresh: Boolean, channel: String): h_2<FeedContainerModel>
    fun submitRequest(objectId: CommentShortInfoFragment, subscription: String, request: MatchStatus): m_2<Map<String, Any>>
    fun loadUserReactions(objectId: String): h_2<Triple<List<MatchModel2>, Int, Boolean>>
    fun fetchSettings(relatedObjectId: Int): m_2<Map<String, Any>>
    fun fetchProfile(relatedObjectId: Int): m_2<Map<String, Any>>
}
