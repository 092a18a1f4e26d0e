/*
 * Keeps one in-memory row list that all three operations share. loadTags must run first to fill
 * it. setTagSelected flips flags on its entries in place. saveSelection converts the rows back
 * into entities, saves them, and then builds an analytics map of the selected ids per category.
 */
package app.selvevo

import analytics.AnalyticsEvent
import feedtag.FeedTitleModel
import feedtag.TagFeedClub
import feedtag.TagFeedHeader
import feedtag.TagFeedItem
import feedtag.TagFeedLeague
import feedtag.TagFeedWorldFootball
import feedtitle.FeedTitleType
import app.tag.TagEntity
import io.reactivex.Completable
import io.reactivex.Single
import mapper2.ClubViewMapper

class TagSelectionInteractorImpl(
    private val repository: TagFeedRepository,
    private val tagMapper: ClubViewMapper
) : TagSelectionInteractor {

    /**
     * buildTagList returns this same instance, so whoever holds the loaded list sees later
     * selection changes.
     */
    private val tags: MutableList<Any> = mutableListOf()

    override fun loadTags(): Single<List<Any>> {
        return repository.getTags()
            .map(::buildTagList)
    }

    override fun setTagSelected(selected: Boolean, id: String): Completable {
        return Completable.fromCallable { updateSelection(selected, id) }
    }

    override fun saveSelection(): Single<Map<String, Any?>> {
        return repository.saveInfo(tags.mapToTags())
            .toSingle { buildSelectionMap() }
    }

    private fun updateSelection(selected: Boolean, id: String): Boolean {
        // An unknown id changes nothing, and the call still completes normally.
        tags.filterIsInstance<TagFeedItem>().find { it.id == id }?.apply {
            this.selected = selected
        }
        return true
    }

    /**
     * Example: mapped [L1 league, C1 club] becomes [H, L1, C1] once the header is added. The CLUBS
     * title goes at C1's index 2, and the LEAGUES title then goes at L1's index 1, giving [H,
     * LEAGUES, L1, CLUBS, C1]. If a kind is absent, its title lands at index 0, before the header.
     */
    private fun buildTagList(entity: List<TagEntity>): MutableList<Any> {
        tags.clear()
        tags.addAll(tagMapper.mapAll(entity))
        tags.add(0, TagFeedHeader())
        tags.add(
                tags.firstOrNull { it is TagFeedClub }?.let(tags::indexOf) ?: 0,
                FeedTitleModel(FeedTitleType.CLUBS)
        )
        tags.add(
                tags.firstOrNull { it is TagFeedLeague }?.let(tags::indexOf) ?: 0,
                FeedTitleModel(FeedTitleType.LEAGUES)
        )
        return tags
    }

    private fun buildSelectionMap(): Map<String, Any?> {
        val param = hashMapOf<String, Any>()
        // Each key holds the ids of the selected rows of one kind, or an empty list when none are
        // selected.
        param["uncategorized"] = tags
                .filterIsInstance<TagFeedWorldFootball>()
                .filter { it.selected }
                .map { it.id }

        param["clubs"] = tags
                .filterIsInstance<TagFeedClub>()
                .filter { it.selected }
                .map { it.id }

        param["league"] = tags
                .filterIsInstance<TagFeedLeague>()
                .filter { it.selected }
                .map { it.id }
        return AnalyticsEvent.PERSONALIZED_FEED_SUCCESS.buildSingle(param)
    }

    companion object

}
