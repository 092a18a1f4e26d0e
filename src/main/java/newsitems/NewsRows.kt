package newsitems

/** The footer under an article: reactions, share and comments count (drawn by ReactionDelegate). */
typealias PostFooterPanelModel = app.news2.NewsStatusModel

/** Links to related articles under an article's body (drawn by BrowseAdapterDelegate). */
data class RelatedLinksModel(val links: List<Any>)

/** Blocks shown above an article's body. */
data class TopBlocksModel(val blocks: List<Any>)

/** The row that keeps the place of the embedded web player at the top of an article. */
class WebPlayerPlaceholder {
    override fun equals(other: Any?): Boolean = other is WebPlayerPlaceholder

    override fun hashCode(): Int = javaClass.hashCode()
}
