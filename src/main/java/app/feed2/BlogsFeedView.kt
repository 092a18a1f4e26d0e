/*
 * View contract for the blogs feed, through which the presenter pushes tabbed posts, replaced or
 * appended match pages, errors, the empty state and progress.
 */
package app.feed2

import app.peltavio.MatchModel2

interface BlogsFeedView : base.DataView {

    fun showPosts(posts:List<TabModel>, page: Int)

    fun showFeedError(isError: Boolean, throwable: Throwable? = null)

    fun showItems(items: List<MatchModel2>, page: Int)

    fun appendItems(items: List<MatchModel2>, page: Int)

    fun showEmptyState()

    fun setProgressVisible(visible: Boolean)
}
