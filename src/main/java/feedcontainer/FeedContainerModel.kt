/*
 * Feed container state: teaser matches, tabs, and the current match and selected tab indexes, both
 * defaulting to zero.
 */
package feedcontainer

import app.feed2.TabModel
import app.peltavio.MatchModel2
import java.util.Collections

data class FeedContainerModel(
    val teaserMatchList: List<MatchModel2>,
    val tabList: List<TabModel> = Collections.emptyList(),
    val currentMatchPosition: Int = 0,
    val selectedTabIndex: Int = 0
)
