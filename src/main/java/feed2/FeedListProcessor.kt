/*
 * Base for feed sources that edits items of a feed list in place and reports their index so the
 * caller can refresh that one row. Each public operation finds the NewsContent with the given id,
 * changes its reaction, rating or poll vote, and returns the item's position. Missing items give
 * -1. The work is wrapped in Single.fromCallable, so nothing changes until the Single is
 * subscribed, and it runs again on every subscription.
 */
package feed2

import app.model2.PollDescription
import app.news3.NewsContent
import feedback.ActionType
import feedback.ReactionType
import io.reactivex.Single
import vote.event.VotePollEvent

abstract class FeedListProcessor<T : NewsContent> : FeedDataSource2<T> {
    /**
     * Linear scan that returns the first NewsContent with a matching id. Entries of other types
     * are skipped, and an empty list or no match gives null.
     */
    override fun getItem(feedList: List<Any>, objectId: String): NewsContent? {
        for (item in feedList) {
            if (item is NewsContent  && item.id == objectId) {
                return item
            }
        }
        return null
    }

    override fun countItems(
        feedList: List<Any>,
        inputUserReaction: ReactionType,
        newsId: String,
        delta: Int
    ): Single<Int> {
        // The delta is applied again on each subscription: subscribing twice with delta 1 raises
        // the rating by 2.
        return Single.fromCallable {
            applyReactionDelta(feedList, newsId, inputUserReaction, delta)
        }
    }

    override fun getMatchCounts(
        feedList: List<Any>,
        typeAction: ActionType,
        inputUserReaction: ReactionType,
        newsId: String
    ): Single<Pair<Int, ReactionType?>> {
        return Single.fromCallable {
            applyTypeAction(feedList, newsId, typeAction, inputUserReaction)
        }
    }

    override fun countTabs(feedList: List<Any>, event: VotePollEvent): Single<Int> {
        return Single.fromCallable {
            applyEventUpdate(feedList, event)
        }
    }

    private fun applyTypeAction(
        feedList: List<Any>,
        newsId: String,
        typeAction: ActionType,
        inputUserReaction: ReactionType
    ): Pair<Int, ReactionType?> {
        // A missing item yields position -1 with reaction NONE, and no item is modified.
        val item = getItem(feedList, newsId) ?: return Pair(-1, ReactionType.NONE)
        // RATE clears the reaction, DELETE keeps the input reaction, and REVERSE stores the
        // toggled input. The returned pair carries the value actually stored.
        val newUserReaction = when(typeAction) {
            ActionType.RATE -> ReactionType.NONE
            ActionType.DELETE -> inputUserReaction
            ActionType.REVERSE -> inputUserReaction.toggle()
        }
        item.reaction = newUserReaction
        val position = feedList.indexOf(item)
        return Pair(position, newUserReaction)
    }

    private fun applyReactionDelta(
        feedList: List<Any>,
        newsId: String,
        inputUserReaction: ReactionType,
        delta: Int
    ): Int {
        val item = getItem(feedList, newsId) ?: return -1
        item.reaction = inputUserReaction
        // For example, a rating of 10 with delta -1 becomes 9; the reaction is overwritten before
        // the rating changes.
        item.rating = item.rating + delta
        return feedList.indexOf(item)
    }

    private fun applyEventUpdate(feedList: List<Any>, event: VotePollEvent): Int {
        val item = getItem(feedList, event.newsId) ?: return -1
        // Only the first PollDescription in the structured description is updated.
        val pollDescription = item.structuredDescription
            .filterIsInstance<PollDescription>()
            .firstOrNull()
        // With no poll description, or with a null voteInfo, nothing changes, but the item's index
        // is still returned.
        pollDescription?.let {
            it.voteInfo?.votedOption = event.option
        }
        val itemIndex = feedList.indexOf(item)
        return itemIndex
    }
}
